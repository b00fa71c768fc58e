/*
 * Export row for a store-check sub-line that adds a preformatted accumulated-amount string to the
 * fields inherited from StoreCheckSubVO.
 */
package com.lorlalio.business.material.vo;

public class StoreCheckSubExportVO extends StoreCheckSubVO {

    private static final long serialVersionUID = 2848041848471854583L;

    private String accAmountStr;

    public String getAccAmountStr() {
        return accAmountStr;
    }

    public void setAccAmountStr(String accAmountStr) {
        this.accAmountStr = accAmountStr;
    }
}
