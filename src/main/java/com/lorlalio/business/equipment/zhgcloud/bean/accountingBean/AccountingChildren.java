/*
 * Holds one node of an accounting tree: an Integer accounting_code, a name, and child nodes of the
 * same type.
 */
package com.lorlalio.business.equipment.zhgcloud.bean.accountingBean;

import java.util.List;

public class AccountingChildren {
    private Integer accounting_code;
    private String name;
    /**
     * Recursive, so the tree can nest to any depth; it stays null unless it is set.
     */
    private List<AccountingChildren> children;

    public Integer getAccounting_code() {
        return accounting_code;
    }

    public void setAccounting_code(Integer accounting_code) {
        this.accounting_code = accounting_code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<AccountingChildren> getChildren() {
        return children;
    }

    public void setChildren(List<AccountingChildren> children) {
        this.children = children;
    }
}
