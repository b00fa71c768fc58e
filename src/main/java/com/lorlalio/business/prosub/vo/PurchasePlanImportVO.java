/*
 * Extends the purchase-plan view object with an error message and a row index, so each row being
 * checked can carry its position and any error text.
 */
package com.lorlalio.business.prosub.vo;

public class PurchasePlanImportVO extends PurchasePlanVO {

    private static final long serialVersionUID = 1L;

    /**
     * 错误信息
     */
    private String errorMessage;

    /**
     * 行号
     */
    private Integer rowIndex;

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public Integer getRowIndex() {
        return rowIndex;
    }

    public void setRowIndex(Integer rowIndex) {
        this.rowIndex = rowIndex;
    }
}
