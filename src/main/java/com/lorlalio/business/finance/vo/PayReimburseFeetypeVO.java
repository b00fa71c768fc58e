/*
 * Holds the attributes of one reimbursement fee type as fields with plain getters and setters, and
 * extends BaseVO for shared value-object members. The accessors store and return values directly,
 * with no validation, defaults or conversion, so callers decide what each code and flag means.
 */
package com.lorlalio.business.finance.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

public class PayReimburseFeetypeVO extends BaseVO {

    /**
     * Fixed version id used by Java serialization for this class.
     */
    private static final long serialVersionUID = 1L;


    /**
     * Every field except parentId is a String, including the flag-like isLast, isScient and isCar,
     * so any text or null is accepted.
     */
    private String feetypeCode;
    private String feetypeName;
    private String feetypeType;
    private String cashSort;
    private String direction;
    private String assistCalculate;
    private String isLast;
    private String unit;
    /**
     * Boxed Long, so a fee type can carry a null parent id.
     */
    private Long parentId;
    private String isScient;
    private String isCar;


    /**
     * The isScient and isCar accessors come first but behave exactly like the rest.
     */
    public String getIsScient() {
        return isScient;
    }

    public void setIsScient(String isScient) {
        this.isScient = isScient;
    }

    public String getIsCar() {
        return isCar;
    }

    public void setIsCar(String isCar) {
        this.isCar = isCar;
    }

    public String getFeetypeCode() {
        return feetypeCode;
    }

    public void setFeetypeCode(String feetypeCode) {
        this.feetypeCode = feetypeCode;
    }

    public String getFeetypeName() {
        return feetypeName;
    }

    public void setFeetypeName(String feetypeName) {
        this.feetypeName = feetypeName;
    }

    public String getFeetypeType() {
        return feetypeType;
    }

    public void setFeetypeType(String feetypeType) {
        this.feetypeType = feetypeType;
    }

    public String getCashSort() {
        return cashSort;
    }

    public void setCashSort(String cashSort) {
        this.cashSort = cashSort;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public String getAssistCalculate() {
        return assistCalculate;
    }

    public void setAssistCalculate(String assistCalculate) {
        this.assistCalculate = assistCalculate;
    }

    public String getIsLast() {
        return isLast;
    }

    public void setIsLast(String isLast) {
        this.isLast = isLast;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public Long getParentId() {
        return parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }
}
