/*
 * One page of a merchant's orders: the filter status, page number and size, total record count and
 * the list of Order entries. Each Order holds amount, fee, pay type and status, with two decode
 * methods that turn codes into Chinese labels. The paging fields are Integer although the sample
 * comments show quoted values; Gson reads a quoted number like "1" into an Integer, but
 * non-numeric text fails parsing.
 */
package com.galnero.model;

import java.util.List;

public class OrderListResModel extends BaseResModel {

    //    "customerNo" : "10000011",		#String	商户编号
    private String customerNo;
    //    "status" : "FAIL",	#String	订单状态 打印参见枚举
    private String status;
    //    "pageNum" : "1",	#String	页码
    private Integer pageNum;
    //    "pageSize" : "10",		#String	页面大小
    private Integer pageSize;
    //    "totalRecords" : "3",		#String	总条数
    private Integer totalRecords;

    /**
     * Null when the reply has no orders array.
     */
    private List<Order> orders;


    /**
     * Non-static inner class, so each Order holds a hidden reference to an OrderListResModel;
     * building one by hand needs outer.new Order().
     */
    public class Order extends BaseModel {
//        "orderNo" : "201610002935363",	#String	商户订单号
//        "amount" : 300.00,	#Double	金额
//        "createTime" : "2016-10-08 16:03:23",	#String	创建时间
//        "fee" : 0.00,	#Double	手续费
//        "payType" : "QUICK",				#String	支付方式编码

//        "status" : "FAIL"			#String	状态编码

        private String orderNo;
        private Double amount;
        private String createTime;
        private String customerNo;
        private Double fee;
        private String payType;
        private String status;

        /**
         * Defaults to "订单失败". "WAITPAY" returns "待付款", and an unknown code such as "REFUND" or
         * null returns "订单失败", the same label as FAIL.
         */
        public String decodeStatus() {
            String text = "订单失败";

            if ("INIT".equals(status)) {
                text = "初始";
            } else if ("WAITPAY".equals(status)) {
                text = "待付款";
            } else if ("SUCCESS".equals(status)) {
                text = "订单成功";
            } else if ("FAIL".equals(status)) {
                text = "订单失败";
            } else if ("CLOSED".equals(status)) {
                text = "订单关闭";
            }

            return text;
        }

        /**
         * Defaults to "快捷支付", so null or an unlisted code gets the same label as "QUICK". "ALIPAY"
         * returns "支付宝扫码支付".
         */
        public String decodepayType() {
            String text = "快捷支付";
            if ("WECHAT".equals(payType)) {
                text = "微信扫码支付";
            } else if ("ALIPAY".equals(payType)) {
                text = "支付宝扫码支付";
            } else if ("UNION".equals(payType)) {
                text = "银联扫码支付";
            } else if ("QUICK".equals(payType)) {
                text = "快捷支付";
            }
            return text;
        }

        /**
         * amount and fee are boxed Doubles and may be null.
         */
        public Double getAmount() {
            return amount;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getCustomerNo() {
            return customerNo;
        }

        public Double getFee() {
            return fee;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getPayType() {
            return payType;
        }

        public String getStatus() {
            return status;
        }

        public void setAmount(Double amount) {
            this.amount = amount;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setCustomerNo(String customerNo) {
            this.customerNo = customerNo;
        }

        public void setFee(Double fee) {
            this.fee = fee;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }

    public String getCustomerNo() {
        return customerNo;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<Order> getOrders() {
        return orders;
    }

    public Integer getPageNum() {
        return pageNum;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public String getStatus() {
        return status;
    }

    public Integer getTotalRecords() {
        return totalRecords;
    }

    public void setCustomerNo(String customerNo) {
        this.customerNo = customerNo;
    }

    public void setOrders(List<Order> orders) {
        this.orders = orders;
    }

    public void setPageNum(Integer pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTotalRecords(Integer totalRecords) {
        this.totalRecords = totalRecords;
    }
}
