/*
 * Holds a jtCode, a drawCode and an arrival date as plain strings, with getters and setters and no
 * logic of its own.
 */
package com.lorlalio.business.ztpc.billcode.bean;

import javax.validation.constraints.NotBlank;

public class JtCodeListVO {
    private static final long serialVersionUID = 1L;
    /**
     * When the object is validated, null, empty or whitespace-only values fail here and for
     * drawCode; drawArriveDate has no constraint, so it may be null.
     */
    @NotBlank(message = "集团编码不能为空")
    String jtCode;
    @NotBlank(message = "卷册编码不能为空")
    String drawCode;
    String drawArriveDate;

    public String getJtCode() {
        return jtCode;
    }

    public void setJtCode(String jtCode) {
        this.jtCode = jtCode;
    }

    public String getDrawCode() {
        return drawCode;
    }

    public void setDrawCode(String drawCode) {
        this.drawCode = drawCode;
    }

    public String getDrawArriveDate() {
        return drawArriveDate;
    }

    public void setDrawArriveDate(String drawArriveDate) {
        this.drawArriveDate = drawArriveDate;
    }
}
