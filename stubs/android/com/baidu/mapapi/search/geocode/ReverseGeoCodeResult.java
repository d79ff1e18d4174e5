// Stand-in for Baidu search's ReverseGeoCodeResult.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

public class ReverseGeoCodeResult extends SearchResult {
    AddressComponent detail;

    public AddressComponent getAddressDetail() { return detail; }

    public static class AddressComponent {
        public String city;
        public String district;
        public String street;
        public String streetNumber;
        String distance;

        /** Metres from the device position (setting "village.location"), as text. */
        public String getDistance() { return distance; }
    }
}
