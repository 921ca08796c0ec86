/*
 * Public-field city record linking a numeric city code to its province code and both names.
 */
package com.galnero.model;

public class CityBean {
    //    "cityCode":110100,
//        "provinceCode":110000,
//        "cityName":"北京市"
    public long cityCode;
    /**
     * This is a long, while ProvinceBean holds provinceCode as an int.
     */
    public long provinceCode;
    public String cityName;
    public String provinceName;
}
