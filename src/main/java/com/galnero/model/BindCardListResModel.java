/*
 * Response for the user's bound cards. The banks list holds entries with an id, bank code, bank
 * name, account number and card type. QuickPayFragment shows the list and sends an entry's id when
 * paying with it.
 */
package com.galnero.model;

import java.util.List;

/**
 * 绑定的银行卡 (1013)
 */
public class BindCardListResModel extends BaseResModel {
    private List<BindCardListItemModel> banks;

    public List<BindCardListItemModel> getBanks() {
        return banks;
    }

    public static class BindCardListItemModel extends BaseModel {
        /**
         * Integer rather than int, so it can be null.
         */
        private Integer id;
        private String bankCode;
        private String bankName;
        private String bankAccountNo;
        /**
         * There is no getter; the value is read only through decodeCardType.
         */
        private String cardType;

        /**
         * Only the exact value CREDIT maps to credit card; any other value, including null, is
         * shown as a debit card.
         */
        public String decodeCardType() {
            return "CREDIT".equals(cardType) ? "信用卡" : "储蓄卡";
        }

        public Integer getId() {
            return id;
        }

        public String getBankCode() {
            return bankCode;
        }

        public String getBankName() {
            return bankName;
        }

        public String getBankAccountNo() {
            return bankAccountNo;
        }
    }
}
