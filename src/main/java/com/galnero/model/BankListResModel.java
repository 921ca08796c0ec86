/*
 * Bank list response. It extends the base response with a list of Bank entries, each pairing a
 * bank code with a bank name, all read-only through getters.
 */
package com.galnero.model;

import java.util.List;

/**
 * 银行列表 (1017)
 */
public class BankListResModel extends BaseResModel {
    private List<Bank> list;

    public List<Bank> getList() {
        return list;
    }

    public static class Bank extends BaseModel {
        private String bankCode;
        private String bankName;

        public String getBankCode() {
            return bankCode;
        }

        public String getBankName() {
            return bankName;
        }
    }
}
