/*
 * Lets the user pick one of four village categories and hands the choice to CreateVillageActivity
 * as a type code. The four codes are relative "1", surname "2", global "3" and nearby "4". The
 * top-right button reads whichever radio button is checked. Surname first asks the view model for
 * a surname and confirms it through checkSurname. Relative and global confirm in a dialog. Nearby
 * goes through a map picker whose result returns in onActivityResult. Creation results arriving on
 * liveData trigger a detail fetch, and saveCreatedVillage stores the new group in the saved login
 * bean before navigating on.
 */
package com.synotia.village.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.synotia.village.R;
import com.synotia.village.databinding.ActivityClassifyBinding;
import com.synotia.village.model.CreateVillageModel;
import com.synotia.village.model.VillageDetail;
import com.synotia.village.model.bean.LoginBean;
import com.synotia.village.model.bean.VotResponse;
import com.synotia.village.utils.ResUtils;
import com.synotia.village.utils.SPUtils;
import com.synotia.village.utils.ToastUtil;
import com.synotia.village.viewmodel.CreateViewModel;

import org.greenrobot.eventbus.EventBus;

public class ClassifyActivity extends BaseActivity<CreateViewModel, ActivityClassifyBinding> {


    /**
     * Request code for the map picker; onActivityResult only builds a nearby village when this
     * code comes back with RESULT_OK.
     */
    private static final int GET_LOCATION = 1;

    private String mVillageName;
    private String mVillageSlogan;
    private String[] regularArr;
    private LoginBean mLoginBean;
    private RxPermissions rxPermissions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_classify);
        // Read once here; the surname check, the detail fetch and saveCreatedVillage all use this
        // instance and its token and user id.
        mLoginBean = SPUtils.getLoginBean();
    }

    @Override
    public void initView() {

        rxPermissions = new RxPermissions(this);
        setTitle("选择村分类");
        // Both the creation result and the detail reply come through view-model LiveData, so the
        // observers are tied to this activity's lifecycle.
        viewModel.detailData.observe(this,this::saveCreatedVillage);
        mVillageName = getIntent().getStringExtra("village_name");
        mVillageSlogan = getIntent().getStringExtra("village_dec");

        viewModel.liveData.observe(this,this::createResult);
        viewModel.checkLiveData.observe(this,this::checkSurname);
        // Needs at least four entries, since the listeners below read indices 0 to 3.
        regularArr = getResources().getStringArray(R.array.regular_dec);

        addRightTextBtn("确认",R.id.topbar_right_text_button,v -> {

            // If no option is checked, pressing the button does nothing.
            if(bindingView.bySurname.isChecked()){
                buildSurname();
            }else if(bindingView.byRelative.isChecked()){
                showRelativeDialog();
            }else if(bindingView.byAll.isChecked()){
                showAllWorldDialog();
            }else if(bindingView.nearbyBuild.isChecked()){
                // the map picker is opened whatever the permission result
                rxPermissions.request(Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS)
                        .subscribe(granted -> startActivityForResult(new Intent(this,MapActivity.class),GET_LOCATION));

            }
        });

        // Surname is checked before its listener is attached at the next lines, so its description
        // is set by hand here.
        bindingView.bySurname.setChecked(true);
        bindingView.regularDec.setText(regularArr[0]);
        bindingView.bySurname.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(isChecked){
                bindingView.regularDec.setText(regularArr[0]);
            }
        });

        bindingView.byRelative.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(isChecked){
                // The array order differs from the radio order: surname 0, global 1, relative 2,
                // nearby 3.
                bindingView.regularDec.setText(regularArr[2]);
            }
        });

        bindingView.byAll.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(isChecked){
                bindingView.regularDec.setText(regularArr[1]);
            }
        });

        bindingView.nearbyBuild.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(isChecked){
                bindingView.regularDec.setText(regularArr[3]);
            }
        });

    }

    public void buildSurname(){

        // Only sends the request; the surname comes back on checkLiveData and is handled in
        // checkSurname.
        viewModel.checkSurname(mLoginBean.getAssessToken(),mLoginBean.getUserId());
    }

    public void showRelativeDialog(){

        new QMUIDialog.MessageDialogBuilder(this)
                .setMessage("好友亲友建村，此类村他人不可申请，只能村民邀请，是否确认选择")
                .addAction(R.string.cancel, (dialog, index) -> {
                    dialog.dismiss();
                })
                .addAction(R.string.confirm, (dialog, index) -> {
                    buildVillage("1",null,null,null);
                    dialog.dismiss();
                }).create().show();
    }

    public void showAllWorldDialog(){

        new QMUIDialog.MessageDialogBuilder(this)
                .setMessage("全球建村，所有人可以申请入村，是否确认选择?")
                .addAction(R.string.cancel, (dialog, index) -> {
                    dialog.dismiss();
                })
                .addAction(R.string.confirm, (dialog, index) -> {
                    buildVillage("3",null,null,null);
                    dialog.dismiss();
                }).create().show();
    }


    private void checkSurname(VotResponse res){

        dismissLoading();
        // A null reply or empty surname ends the flow quietly, with no dialog and no message.
        if(res == null || TextUtils.isEmpty(res.getData()))return;

        new QMUIDialog.MessageDialogBuilder(this)

                .setMessage(String.format(ResUtils.getString(R.string.create_tip),res.getData(),res.getData()))
                .addAction(R.string.cancel, (dialog, index) -> {
                    dialog.dismiss();
                })
                .addAction(R.string.confirm, (dialog, index) -> {
                    buildVillage("2",res.getData(),null,null);
                    dialog.dismiss();
                }).create().show();
    }

    /**
     * Extras that do not apply to a type are passed as null, so the receiver must handle absent
     * values.
     */
    public void buildVillage(String type,String surname,String lat,String lng){
        startActivity(new Intent(this,CreateVillageActivity.class)
                .putExtra("village_type",type)
                .putExtra("surname",surname)
                .putExtra("lat",lat)
                .putExtra("lng",lng));
    }

    /**
     * On success, model.getData() is passed to getVillageDetail. The reply lands in
     * saveCreatedVillage.
     */
    private void createResult(CreateVillageModel model){
        dismissLoading();
        if(model !=null){
            if(model.isRequestSuc()){
                ToastUtil.showToast("创建成功");
                // model.getData() is used as the id of the new village when its details are
                // requested.
                viewModel.getVillageDetail(mLoginBean.getAssessToken(),mLoginBean.getUserId(),model.getData(),null);
            }else {
                ToastUtil.showToast(model.getMessage());
            }
        }
    }

    private void saveCreatedVillage(VillageDetail data){

        if(data !=null){
            // Both the group code and the group object are updated before saving, so later reads
            // of the stored bean see the new village.
            mLoginBean.getUser().setGroupCode(data.getVillageBean().getGroupId());
            mLoginBean.getUser().setGroup(data.getVillageBean());
            SPUtils.saveLoginBean(mLoginBean);
            // The updated login bean is broadcast so any EventBus subscribers can refresh their
            // user state.
            EventBus.getDefault().post(mLoginBean);

            // Reads the radio state when the reply arrives; a relative village goes straight to
            // the main screen, and every other type goes to the result page.
            if(!bindingView.byRelative.isChecked()){
                startActivity(new Intent(this,CreateResultActivity.class).putExtra("village",data.getVillageBean()));
                finish();
            }else {
                startActivity(new Intent(this,MainActivity.class));
                finish();
            }

        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == GET_LOCATION && resultCode == RESULT_OK){
            // A missing extra gives 0; the string concatenation turns 31.5 into "31.5" for the
            // intent.
            double lat = data.getDoubleExtra("latitude",0);
            double lng = data.getDoubleExtra("longitude",0);
            buildVillage("4",null,""+lat,""+lng);
        }

    }
}
