/*
 * Holds the same nine bill code rule element fields as BillCodeRuleAttrEntity, with the same Java
 * types but without table or column annotations, so it carries the values apart from the
 * persistence mapping. It extends BaseVO and adds only plain getters and setters. A field added to
 * the entity is not carried by this class unless it is added here too.
 */
package com.lorlalio.business.ztpccom.billcode.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

public class BillCodeRuleAttrVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    //要素顺序
    private String elemOrder;

    //要素类型
    private String elemType;

    //编码规则ID
    private Long billcodeRuleId;

    //要素长度
    private String elemLength;

    //要素是否引用
    private String elemIsrefer;

    //要素值(常量，流水)
    private String elemValue;

    //填补方式
    private Integer fillStyle;

    //填补标识
    private String fillSign;

    //日期要素展示格式
    private String dateElemDisplayFormat;

    /**
     * The order stays text, as in the entity, so copying it between the two classes needs no
     * conversion.
     */
    public String getElemOrder() {
        return elemOrder;
    }

    public void setElemOrder(String elemOrder) {
        this.elemOrder = elemOrder;
    }

    public String getElemType() {
        return elemType;
    }

    public void setElemType(String elemType) {
        this.elemType = elemType;
    }

    /**
     * Boxed Long, so it stays null when no rule id is given.
     */
    public Long getBillcodeRuleId() {
        return billcodeRuleId;
    }

    public void setBillcodeRuleId(Long billcodeRuleId) {
        this.billcodeRuleId = billcodeRuleId;
    }

    public String getElemLength() {
        return elemLength;
    }

    public void setElemLength(String elemLength) {
        this.elemLength = elemLength;
    }

    public String getElemIsrefer() {
        return elemIsrefer;
    }

    public void setElemIsrefer(String elemIsrefer) {
        this.elemIsrefer = elemIsrefer;
    }

    public String getElemValue() {
        return elemValue;
    }

    public void setElemValue(String elemValue) {
        this.elemValue = elemValue;
    }

    /**
     * Boxed Integer, so an unset fill style is null rather than 0.
     */
    public Integer getFillStyle() {
        return fillStyle;
    }

    public void setFillStyle(Integer fillStyle) {
        this.fillStyle = fillStyle;
    }

    public String getFillSign() {
        return fillSign;
    }

    public void setFillSign(String fillSign) {
        this.fillSign = fillSign;
    }

    public String getDateElemDisplayFormat() {
        return dateElemDisplayFormat;
    }

    public void setDateElemDisplayFormat(String dateElemDisplayFormat) {
        this.dateElemDisplayFormat = dateElemDisplayFormat;
    }
}
