/*
 * Lets the user pick a point on a Baidu map and return its latitude and longitude to the calling
 * activity. initView builds the map, the bottom sheet and the listeners, then starts a location
 * client that sends a fix about once a second to MyLocationListener. The first fix centres the map
 * and feeds updateStatus. A tap, double tap or long press also goes to updateStatus, which stores
 * the point, marks it and starts a reverse lookup whose success fills the address views and opens
 * the bottom sheet. Its confirm button returns the stored latitude and longitude. The search box
 * only marks and centres a found address and leaves the stored point unchanged.
 */
package com.synotia.village.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.qmuiteam.qmui.util.QMUIKeyboardHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.synotia.village.R;
import com.synotia.village.databinding.ActivityMapBinding;
import com.synotia.village.utils.ToastUtil;
import com.synotia.village.viewmodel.NoViewModel;

/**
 * Serves as the result listener for the search-box geocoder mSearch; the reverse lookups in
 * updateStatus use their own listener instead.
 */
public class MapActivity extends BaseActivity<NoViewModel, ActivityMapBinding> implements OnGetGeoCoderResultListener {

    private MyLocationListener myListener;
    private LocationClient mLocationClient;
    /**
     * Written only by setNormalType.
     */
    private MyLocationConfiguration.LocationMode mCurrentMode;
    /**
     * Stays true until the first usable fix arrives; it gates the one-time centring, marker and
     * address lookup in MyLocationListener.
     */
    private boolean isFirstLoc = true;
    /**
     * Set by addMarker; MyLocationListener moves it to every later fix.
     */
    private Marker mMarker;
    /**
     * Created once in initView and reused for every address search; results come back to
     * onGetGeoCodeResult.
     */
    private GeoCoder mSearch;
    private BaiduMap mBaiduMap;
    /**
     * Holds the confirm button and the city and address texts; updateStatus shows it only after a
     * successful reverse lookup.
     */
    private QMUIBottomSheet mBottomSheet;
    /**
     * latitude/longitude hold the last point from the first location fix, a map tap or the
     * first-fix lookup. Confirm returns whichever was written last.
     */
    private double latitude;
    private double longitude;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only sets the layout; map, location and listener setup happen in initView.
        setContentView(R.layout.activity_map);
    }

    /**
     * Needs mBaiduMap to be set first, because the listener it registers writes location data and
     * markers to the map. The 1000 ms scan span asks for repeated fixes rather than a single one,
     * so onReceiveLocation runs again and again until onDestroy stops the client.
     */
    public void initLocation() {
        //定位初始化
        mLocationClient = new LocationClient(this);

        //设置定位参数
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Device_Sensors);
        //可选，设置定位模式，默认高精度
        //LocationMode.Hight_Accuracy：高精度；
        //LocationMode. Battery_Saving：低功耗；
        //LocationMode. Device_Sensors：仅使用设备；
        option.setCoorType("bd09ll");
        //可选，设置返回经纬度坐标类型，默认gcj02
        //gcj02：国测局坐标；
        //bd09ll：百度经纬度坐标；
        //bd09：百度墨卡托坐标；
        //海外地区定位，无需设置坐标类型，统一返回wgs84类型坐标

        option.setEnableSimulateGps(true);
        //可选，设置是否需要过滤GPS仿真结果，默认需要，即参数为false

        option.setIsNeedAddress(false);
        //可选，设置是否需要地址信息，默认不需要
        option.setScanSpan(1000);

        mLocationClient.setLocOption(option);
        //需将配置好的LocationClientOption对象，通过setLocOption方法传递给LocationClient对象使用

        myListener = new MyLocationListener();
        mLocationClient.registerLocationListener(myListener);
        //注册监听函数

        mLocationClient.start();
    }

    @Override
    public void initView() {
        setToolBarVisible(false);

        mBaiduMap = bindingView.mapView.getMap();
        // Turns on the location layer that setMyLocationData draws into; onDestroy turns it off
        // again.
        mBaiduMap.setMyLocationEnabled(true);
        initLocation();

        setNormalType();
        mBottomSheet = new QMUIBottomSheet(this);
        // This layout supplies the btn_confirm, city and address_detail views that later code
        // looks up through getRootView.
        mBottomSheet.addContentView(R.layout.bottom_map_sheet);
        // All three gestures go to updateStatus, so each one replaces the chosen point.
        mBaiduMap.setOnMapLongClickListener(new BaiduMap.OnMapLongClickListener() {
            @Override
            public void onMapLongClick(LatLng latLng) {
                updateStatus(latLng);

            }

        });

        mBaiduMap.setOnMapDoubleClickListener(new BaiduMap.OnMapDoubleClickListener() {
            @Override
            public void onMapDoubleClick(LatLng latLng) {
                updateStatus(latLng);

            }
        });
        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            /**
            * 地图单击事件回调函数
            * @param latLng 点击的地理坐标
            */
            @Override
            public void onMapClick(LatLng latLng) {
                updateStatus(latLng);

            }

            /**
            * 地图内 Poi 单击事件回调函数
            * @param mapPoi 点击的 poi 信息
            */
            @Override
            public void onMapPoiClick(MapPoi mapPoi) {

            }
        });

        mSearch = GeoCoder.newInstance();
        mSearch.setOnGetGeoCodeResultListener(this);
        // Returns whatever updateStatus or the first fix stored last. For example, a tap at 30.5,
        // 114.3 gives the extras "latitude"=30.5 and "longitude"=114.3. The button sits in a sheet
        // that is shown only after a successful lookup.
        mBottomSheet.getRootView().findViewById(R.id.btn_confirm).setOnClickListener(v -> {
            mBottomSheet.dismiss();
            Intent intent = new Intent();
            intent.putExtra("latitude", latitude);
            intent.putExtra("longitude", longitude);
            setResult(Activity.RESULT_OK, intent);
            finish();
        });

        // The keyboard is hidden before the empty check, so it closes even when no search is sent.
        bindingView.textSearch.setOnClickListener(v -> {
            QMUIKeyboardHelper.hideKeyboard(v);
            if (TextUtils.isEmpty(bindingView.editSearchSite.getText())) {
                return;
            }
            mSearch.geocode(new GeoCodeOption()
                    .city("")
                    .address(bindingView.editSearchSite.getText().toString()));
        });

    }

    /**
     * Stores the point and replaces every overlay with a single marker. It then starts a reverse
     * lookup on a new GeoCoder that destroys itself in its own callback. If the lookup fails, the
     * address views keep their old text and only a toast is shown.
     */
    public void updateStatus(LatLng latLng) {
        latitude = latLng.latitude;
        longitude = latLng.longitude;
        // Clearing every overlay keeps only one pick marker on the map, including any marker left
        // by an earlier search.
        mBaiduMap.clear();
        LatLng point = new LatLng(latitude, longitude);
        //构建 Marker 图标
        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromResource(R.drawable.ease_icon_marka);

        OverlayOptions option = new MarkerOptions()
                .position(point)
                .icon(bitmap);
        //在地图上添加 Marker，并显示
        mBaiduMap.addOverlay(option);
        // A separate coder for each call gives each lookup its own listener bound to this point,
        // so these results never reach the activity's onGetReverseGeoCodeResult.
        GeoCoder reverseCoder = GeoCoder.newInstance();
        ReverseGeoCodeOption rgo = new ReverseGeoCodeOption();
        rgo.location(point);
        reverseCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            /**
             * 地理编码查询结果回调函数
             * @param geoCodeResult 地理编码查询结果
             */
            @Override
            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
                if (geoCodeResult != null && geoCodeResult.error == SearchResult.ERRORNO.NO_ERROR) {

                }
            }


            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
                // Destroyed first, so the coder is released on both the success path and the
                // failure path.
                reverseCoder.destroy();
                if (reverseGeoCodeResult != null && reverseGeoCodeResult.error == SearchResult.ERRORNO.NO_ERROR) {
                    // The parts are joined with no separator; city "A", district "B", street "C"
                    // and number "5" give "ABC5".
                    String address = reverseGeoCodeResult.getAddressDetail().city +
                            reverseGeoCodeResult.getAddressDetail().district +
                            reverseGeoCodeResult.getAddressDetail().street +
                            reverseGeoCodeResult.getAddressDetail().streetNumber;
                    bindingView.addressDetail.setText(address);
                    bindingView.city.setText(reverseGeoCodeResult.getAddressDetail().city);
                    bindingView.distance.setText(reverseGeoCodeResult.getAddressDetail().getDistance());
                    TextView city = mBottomSheet.getRootView().findViewById(R.id.city);
                    city.setText(reverseGeoCodeResult.getAddressDetail().city);
                    TextView addressDetail = mBottomSheet.getRootView().findViewById(R.id.address_detail);
                    addressDetail.setText(address);
                    // This is the only place that shows the sheet.
                    mBottomSheet.show();
                } else {
                    ToastUtil.showToast("没有检测到结果");
                }
            }
        });
        reverseCoder.reverseGeoCode(rgo);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The map view does not follow the activity lifecycle by itself, so each callback is
        // passed on to it.
        bindingView.mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        bindingView.mapView.onPause();
    }

    @Override
    public void onDestroy() {
        // Stops the periodic fixes before the map view is destroyed, so no later location callback
        // writes to a destroyed map.
        mLocationClient.stop();
        mBaiduMap.setMyLocationEnabled(false);
        bindingView.mapView.onDestroy();
        super.onDestroy();

    }

    /**
     * A null or failed result only shows a toast and leaves the map as it was. On success the map
     * is cleared, marked and centred on the found address, but latitude and longitude are not
     * changed, so confirm still returns the last tapped or first-fix point.
     */
    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
        if (geoCodeResult == null || geoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
            ToastUtil.showToast("抱歉，未能找到结果");
            return;
        }
        //清除原有覆盖物
        mBaiduMap.clear();
        //准备 Marker 的图片
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.ease_icon_marka);
        //准备 Marker 的选项
        OverlayOptions option = new MarkerOptions()
                .position(geoCodeResult.getLocation())
                .icon(bitmap);
        //在地图上添加 Marker
        mBaiduMap.addOverlay(option);
        //设置地图中心点
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(geoCodeResult.getLocation()));
        // %f prints six decimals; a latitude of 30.5 shows as 30.500000.
        ToastUtil.showToast(String.format("纬度：%f 经度：%f", geoCodeResult.getLocation().latitude, geoCodeResult.getLocation().longitude));
    }

    /**
     * Left empty because mSearch only sends forward searches.
     */
    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {

    }

    /**
     * Receives every periodic fix from the location client registered in initLocation.
     */
    public class MyLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location == null || bindingView.mapView == null) {
                return;
            }
            // Coordinates are taken only from the first fix, so later fixes never overwrite a
            // point the user has tapped.
            if (isFirstLoc) {
                latitude = location.getLatitude();
                longitude = location.getLongitude();
            }
            // Built on every fix, so the location dot, its accuracy radius and its direction keep
            // tracking the device.
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    .direction(location.getDirection()).latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();

            mBaiduMap.setMyLocationData(locData);
            // The flag is cleared inside this block, so the block runs once. It ends with
            // updateStatus, which clears the map, marks the point and, if the lookup succeeds,
            // opens the sheet without any tap.
            if (isFirstLoc) {
                bindingView.city.setText(location.getCity());
                isFirstLoc = false;
                LatLng ll = new LatLng(location.getLatitude(), location.getLongitude());
                MapStatus.Builder builder = new MapStatus.Builder();
                // Zoom 20 is a close street-level view.
                builder.target(ll).zoom(20.0f);
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                addMarker(ll);
                updateStatus(ll);
            }
            // Null until addMarker has accepted a point.
            if (mMarker != null) {
                mMarker.setPosition(new LatLng(location.getLatitude(), location.getLongitude()));
            }
        }
    }


    /**
     * Skips any point with a latitude or longitude of exactly 0, so a fix at 0,0 adds nothing and
     * leaves mMarker as it was. The marker is draggable, and the 30 y offset shifts its icon.
     */
    public void addMarker(LatLng latLng) {
        if (latLng.latitude != 0 && latLng.longitude != 0) {
            OverlayOptions option = new MarkerOptions()
                    .position(latLng)
                    .yOffset(30)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.ease_icon_marka))
                    .draggable(true);
            mMarker = (Marker) mBaiduMap.addOverlay(option);
        }

    }

    public void setNormalType(){
        //普通态
        mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;
        // The true flag shows the direction indicator, and null keeps the SDK's default location
        // icon.
        mBaiduMap.setMyLocationConfiguration(new MyLocationConfiguration(mCurrentMode, true, null));
        MapStatus.Builder builder = new MapStatus.Builder();
        // An overlook of 0 keeps the map flat with no tilt.
        builder.overlook(0);
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
    }

}
