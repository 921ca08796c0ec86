/*
 * Public-field province record pairing an int code with its name.
 */
package com.galnero.model;

/**
 * 省
 */
public class ProvinceBean {

    public int provinceCode ;
    public String provinceName ;

}
