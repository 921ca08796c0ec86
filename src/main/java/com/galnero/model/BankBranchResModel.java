/*
 * One bank branch record, holding its name, bank code and allied bank code, exposed through
 * getters only.
 */
package com.galnero.model;

/**
 * 支行 (1018 列表中的一项)
 */
public class BankBranchResModel extends BaseModel {
    private String name;
    private String bankCode;
    private String alliedBankCode;

    public String getName() {
        return name;
    }

    public String getBankCode() {
        return bankCode;
    }

    public String getAlliedBankCode() {
        return alliedBankCode;
    }
}
