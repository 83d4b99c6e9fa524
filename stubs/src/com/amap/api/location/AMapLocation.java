// Stand-in for the AMap location SDK's AMapLocation (one location fix with its address).
package com.amap.api.location;

public class AMapLocation {
    public static final int LOCATION_SUCCESS = 0;
    public static final int LOCATION_TYPE_FIX_CACHE = 4;

    int errorCode = LOCATION_SUCCESS;
    String errorInfo = "success";
    /**
     * Every location here reports success and the cached-fix type, while the AMap SDK sets the
     * error code and location type for each fix it makes.
     */
    int locationType = LOCATION_TYPE_FIX_CACHE;
    double latitude;
    double longitude;
    String address;
    String country;
    String province;
    String city;
    String district;
    String street;
    String streetNum;
    String cityCode;
    String adCode;

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public int getLocationType() {
        return locationType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getAddress() {
        return address;
    }

    public String getCountry() {
        return country;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getStreet() {
        return street;
    }

    public String getStreetNum() {
        return streetNum;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getAdCode() {
        return adCode;
    }
}
