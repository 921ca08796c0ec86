/*
 * Branch list response: a list of branch items, each with a name and an allied bank code. Unlike
 * BankBranchResModel, these items carry no bank code.
 */
package com.galnero.model;

import java.util.List;

/**
 * 支行列表 (1018)
 */
public class BranchBankResModel extends BaseResModel {
    private List<BranchItemModel> list;

    public List<BranchItemModel> getList() {
        return list;
    }

    public static class BranchItemModel extends BaseModel {
        private String name;
        private String alliedBankCode;

        public String getName() {
            return name;
        }

        public String getAlliedBankCode() {
            return alliedBankCode;
        }
    }
}
