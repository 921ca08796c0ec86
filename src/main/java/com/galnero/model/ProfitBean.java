/*
 * Serializable profit record that can also act as a container. A single entry holds a company
 * number, date, total amount and commission, while ownerId, total and list let one instance wrap a
 * list of such entries. Types are mixed: totalAmount is a Double but comm and total are Strings,
 * so summing them needs parsing.
 */
package com.galnero.model;

import java.io.Serializable;
import java.util.List;

public class ProfitBean implements Serializable {

    //        "companyNo":"18200401",
    //        "date":"2016-08-01",
    //        "totalAmount":1000000.00,
    //        "comm":100.00

    private String companyNo;
    private String date;
    /**
     * Boxed Double, so it is null when absent.
     */
    private Double totalAmount;
    private String comm;

    private String ownerId;
    private String total;
    /**
     * A ProfitBean can contain ProfitBeans; the class sets no limit on nesting depth.
     */
    private List<ProfitBean> list;

    public String getComm() {
        return comm;
    }

    public String getCompanyNo() {
        return companyNo;
    }

    public String getDate() {
        return date;
    }

    public List<ProfitBean> getList() {
        return list;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public String getTotal() {
        return total;
    }

    public Double getTotalAmount() {
        return totalAmount;
    }

    public void setComm(String comm) {
        this.comm = comm;
    }

    public void setCompanyNo(String companyNo) {
        this.companyNo = companyNo;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setList(List<ProfitBean> list) {
        this.list = list;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setTotalAmount(Double totalAmount) {
        this.totalAmount = totalAmount;
    }
}
