// Replacement for the AMap location SDK's AMapLocation, written for this build: one fix as
// reported by the AMapLocationClient stand-in (error code 0 with a city, or a nonzero code when
// no city is set).
package com.amap.api.location;

public class AMapLocation {
    private final String city;
    private final int errorCode;

    AMapLocation(String city, int errorCode) {
        this.city = city;
        this.errorCode = errorCode;
    }

    public String getCity() {
        return city;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
