/*
 * Maps one row of the ejc_ztpccom_billcode_rule_attr table through MyBatis-Plus, binding each
 * annotated field to the snake_case column named beside it. A row holds one element of a bill code
 * rule: its order, type, length, whether it is referenced, its value, its padding style and sign,
 * and its date display format. It also holds the id of the rule the element belongs to.
 * BillCodeRuleAttrMapper and BillCodeRuleAttrServiceImpl are typed on this class, and
 * BillCodeRuleAttrVO repeats the same nine fields without the annotations.
 */
package com.lorlalio.business.ztpccom.billcode.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

@TableName("ejc_ztpccom_billcode_rule_attr")
public class BillCodeRuleAttrEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    //要素顺序
    @TableField(value = "elem_order")
    private String elemOrder;

    //要素类型
    @TableField(value = "elem_type")
    private String elemType;

    //编码规则ID
    @TableField(value = "billcode_rule_id")
    private Long billcodeRuleId;

    //要素长度
    @TableField(value = "elem_length")
    private String elemLength;

    //要素是否引用
    @TableField(value = "elem_isrefer")
    private String elemIsrefer;

    //要素值(常量，流水)
    @TableField(value = "elem_value")
    private String elemValue;

    //填补方式
    @TableField(value = "fill_style")
    private Integer fillStyle;

    //填补标识
    @TableField(value = "fill_sign")
    private String fillSign;

    //日期要素展示格式
    @TableField(value = "date_elem_display_format")
    private String dateElemDisplayFormat;

    /**
     * The order is returned as stored text and is not parsed, so sorting it as a string would put
     * "10" before "2".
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
     * Boxed Long, so this is null until a rule id is set.
     */
    public Long getBillcodeRuleId() {
        return billcodeRuleId;
    }

    public void setBillcodeRuleId(Long billcodeRuleId) {
        this.billcodeRuleId = billcodeRuleId;
    }

    /**
     * The length is text as well, so a caller that needs a width must parse it and handle null.
     */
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
     * Boxed Integer, so an unset fill style is null, and unboxing it to int would then throw.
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
