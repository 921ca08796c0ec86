/*
 * One page of merchants. It holds the paging counters plus the Customer records on that page.
 */
package com.galnero.model;

import java.util.List;

public class CustomerList {

    //总页数
    private String totalPage;
    //当前页码
    private String currentPage;
    //每页记录数
    private String pageSize;
    //记录总数
    private String totalCount;
    /**
     * Page contents; null when the source omits the list, so iterate only after a null check.
     */
    private List<Customer> list;

    /**
     * Paging values are Strings, unlike the Integer fields in OrderListResModel, so "2" must be
     * parsed before doing page arithmetic.
     */
    public String getCurrentPage() {
        return currentPage;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show in this object.
     */
    public List<Customer> getList() {
        return list;
    }

    public String getPageSize() {
        return pageSize;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public String getTotalPage() {
        return totalPage;
    }

    public void setCurrentPage(String currentPage) {
        this.currentPage = currentPage;
    }

    public void setList(List<Customer> list) {
        this.list = list;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    public void setTotalPage(String totalPage) {
        this.totalPage = totalPage;
    }
}
