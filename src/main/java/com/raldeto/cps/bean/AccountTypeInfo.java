/*
 * Response holder for the account type list; each entry is an id and a display name, read only
 * through getters.
 */
package com.raldeto.cps.bean;

import java.util.List;

/**
 * 账户类型列表（getAccountTypeList）
 */
public class AccountTypeInfo {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
