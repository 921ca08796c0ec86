/*
 * Plain data holder for a response made of top-level strings plus a nested pay context, which in
 * turn holds one bank-info record, forming a three-level tree of getter and setter pairs. Each
 * setter stores the given value or reference as is and each getter returns it, with no checks or
 * copying, so callers share the same nested objects. Unset object fields read as null, and unset
 * int, long and boolean fields read as 0 or false.
 */
package com.galnero.model;

public class RetMessageModel {

    /**
     * Only link to the nested level; while it is null, chained reads such as
     * getPayContext().getAmount() throw NullPointerException.
     */
    private PayContextBean payContext;
    private String code;
    private String customerNumber;
    private String url;
    private String mainCustomerNumber;
    private String requestId;
    private String message;

    /**
     * Returns the stored reference itself, so changes made through it are seen by every other
     * holder of this model.
     */
    public PayContextBean getPayContext() {
        return payContext;
    }

    public String getCode() {
        return code;
    }

    public String getCustomerNumber() {
        return customerNumber;
    }

    public String getUrl() {
        return url;
    }

    public String getMainCustomerNumber() {
        return mainCustomerNumber;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Replaces the whole nested object; nothing from a previous context is kept or merged.
     */
    public void setPayContext(PayContextBean payContext) {
        this.payContext = payContext;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCustomerNumber(String customerNumber) {
        this.customerNumber = customerNumber;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setMainCustomerNumber(String mainCustomerNumber) {
        this.mainCustomerNumber = mainCustomerNumber;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Static nested class, so it can be created and filled on its own without an outer
     * RetMessageModel instance.
     */
    public static class PayContextBean {

        /**
         * Held as an int, so it cannot carry a fraction and tops out at 2147483647; a zero here
         * can mean either a real zero or a value never set.
         */
        private int amount;
        private String customerNo;
        /**
         * Kept as a string like expDate, so leading zeros survive; no format is checked on set.
         */
        private String cvn2;
        private String expDate;
        private String goodsDescription;
        private String goodsName;
        /**
         * Primitive booleans default to false, so an absent value cannot be told apart from an
         * explicit false.
         */
        private boolean newCard;
        private String orderId;
        /**
         * Numeric field separate from the string orderId; the two are stored independently and
         * nothing here keeps them in step.
         */
        private int orderPk;
        private PayBankInfoBean payBankInfo;
        private String payType;
        private boolean supportCreditPay;

        public int getAmount() {
            return amount;
        }

        public String getCustomerNo() {
            return customerNo;
        }

        public String getCvn2() {
            return cvn2;
        }

        public String getExpDate() {
            return expDate;
        }

        public String getGoodsDescription() {
            return goodsDescription;
        }

        public String getGoodsName() {
            return goodsName;
        }

        /**
         * Named with the is prefix, so JavaBeans-style tools see the property as newCard.
         */
        public boolean isNewCard() {
            return newCard;
        }

        public String getOrderId() {
            return orderId;
        }

        public int getOrderPk() {
            return orderPk;
        }

        public PayBankInfoBean getPayBankInfo() {
            return payBankInfo;
        }

        public String getPayType() {
            return payType;
        }

        public boolean isSupportCreditPay() {
            return supportCreditPay;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public void setCustomerNo(String customerNo) {
            this.customerNo = customerNo;
        }

        public void setCvn2(String cvn2) {
            this.cvn2 = cvn2;
        }

        public void setExpDate(String expDate) {
            this.expDate = expDate;
        }

        public void setGoodsDescription(String goodsDescription) {
            this.goodsDescription = goodsDescription;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public void setNewCard(boolean newCard) {
            this.newCard = newCard;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setOrderPk(int orderPk) {
            this.orderPk = orderPk;
        }

        /**
         * Stores the bank-info reference as given; the same object may be shared with other
         * contexts.
         */
        public void setPayBankInfo(PayBankInfoBean payBankInfo) {
            this.payBankInfo = payBankInfo;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        public void setSupportCreditPay(boolean supportCreditPay) {
            this.supportCreditPay = supportCreditPay;
        }

        /**
         * Innermost level of the tree, also static, so it too can be built on its own.
         */
        public static class PayBankInfoBean {

            private String bankAccountName;
            private String bankAccountNo;
            private String bankCode;
            private String bankName;
            private String cardType;
            private String cerNo;
            private String cerType;
            /**
             * The only long field, wider than the int fields, so values above the int range fit
             * here.
             */
            private long createTime;
            private int id;
            private String infoType;
            private String mobile;
            /**
             * Stored and returned as is; nothing in this class reads or changes it apart from its
             * getter and setter.
             */
            private int optimistic;
            private String ownerId;
            private String ownerRole;
            private String status;

            public String getBankAccountName() {
                return bankAccountName;
            }

            public String getBankAccountNo() {
                return bankAccountNo;
            }

            public String getBankCode() {
                return bankCode;
            }

            public String getBankName() {
                return bankName;
            }

            public String getCardType() {
                return cardType;
            }

            public String getCerNo() {
                return cerNo;
            }

            public String getCerType() {
                return cerType;
            }

            /**
             * Returns 0 when never set, since the primitive default is kept.
             */
            public long getCreateTime() {
                return createTime;
            }

            public int getId() {
                return id;
            }

            public String getInfoType() {
                return infoType;
            }

            public String getMobile() {
                return mobile;
            }

            public int getOptimistic() {
                return optimistic;
            }

            public String getOwnerId() {
                return ownerId;
            }

            public String getOwnerRole() {
                return ownerRole;
            }

            public String getStatus() {
                return status;
            }

            public void setBankAccountName(String bankAccountName) {
                this.bankAccountName = bankAccountName;
            }

            public void setBankAccountNo(String bankAccountNo) {
                this.bankAccountNo = bankAccountNo;
            }

            public void setBankCode(String bankCode) {
                this.bankCode = bankCode;
            }

            public void setBankName(String bankName) {
                this.bankName = bankName;
            }

            public void setCardType(String cardType) {
                this.cardType = cardType;
            }

            public void setCerNo(String cerNo) {
                this.cerNo = cerNo;
            }

            public void setCerType(String cerType) {
                this.cerType = cerType;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setInfoType(String infoType) {
                this.infoType = infoType;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public void setOptimistic(int optimistic) {
                this.optimistic = optimistic;
            }

            public void setOwnerId(String ownerId) {
                this.ownerId = ownerId;
            }

            public void setOwnerRole(String ownerRole) {
                this.ownerRole = ownerRole;
            }

            public void setStatus(String status) {
                this.status = status;
            }
        }
    }
}
