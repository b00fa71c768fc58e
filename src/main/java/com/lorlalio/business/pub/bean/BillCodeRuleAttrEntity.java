/*
 * Maps one row of the ejc_ztpccom_billcode_rule_attr table to an entity representing a single
 * element of a bill code rule, linked to its rule by ruleId and placed by elemOrder. Each element
 * carries a reference id and code, a type and a value, and for serial number elements a start
 * number, an end number and a length. Plain getters and setters expose the fields with no
 * validation or defaulting, so nulls and any relation between startNum and endNum pass through
 * unchanged. Anything else comes from BaseEntity.
 */
package com.lorlalio.business.pub.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

@TableName("ejc_ztpccom_billcode_rule_attr")
public class BillCodeRuleAttrEntity extends BaseEntity {
    /**
     * Fixed serialization version; change it only when serialized instances must stop being
     * compatible.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 规则ID
     */
    @TableField(value = "rule_id")
    private Long ruleId;
    /**
     * 要素顺序
     */
    @TableField(value = "elem_order")
    private Integer elemOrder;
    /**
     * 规则要素
     */
    @TableField(value = "rule_elem")
    private Long ruleElem;

    /**
     * 规则要素编码
     */
    @TableField(value = "rule_elem_code")
    private String ruleElemCode;
    /**
     * 要素类型
     */
    @TableField(value = "rule_elem_type")
    private String ruleElemType;
    /**
     * 规则要素值
     */
    @TableField(value = "elem_value")
    private String elemValue;
    /**
     * 开始流水号
     */
    @TableField(value = "start_num")
    private Integer startNum;
    /**
     * 结束流水号
     */
    @TableField(value = "end_num")
    private Integer endNum;
    /**
     * 流水号长度
     */
    @TableField(value = "elem_length")
    private Integer elemLength;
    /**
     * 说明
     */
    @TableField(value = "memo")
    private String memo;

    public Long getRuleId() {
        return ruleId;
    }

    public void setRuleId(Long ruleId) {
        this.ruleId = ruleId;
    }

    public Integer getElemOrder() {
        return elemOrder;
    }

    public void setElemOrder(Integer elemOrder) {
        this.elemOrder = elemOrder;
    }

    public Long getRuleElem() {
        return ruleElem;
    }

    public void setRuleElem(Long ruleElem) {
        this.ruleElem = ruleElem;
    }

    public String getRuleElemType() {
        return ruleElemType;
    }

    public void setRuleElemType(String ruleElemType) {
        this.ruleElemType = ruleElemType;
    }

    public String getElemValue() {
        return elemValue;
    }

    public void setElemValue(String elemValue) {
        this.elemValue = elemValue;
    }

    public Integer getStartNum() {
        return startNum;
    }

    public void setStartNum(Integer startNum) {
        this.startNum = startNum;
    }

    public Integer getEndNum() {
        return endNum;
    }

    public void setEndNum(Integer endNum) {
        this.endNum = endNum;
    }

    public Integer getElemLength() {
        return elemLength;
    }

    public void setElemLength(Integer elemLength) {
        this.elemLength = elemLength;
    }

    public String getRuleElemCode() {
        return ruleElemCode;
    }

    public void setRuleElemCode(String ruleElemCode) {
        this.ruleElemCode = ruleElemCode;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }
}
