/*
 * Maps one row of ejc_change_budgetmanage_materialrequirementsdetail through MyBatis-Plus
 * annotations, with each @TableField naming the column behind its field. A row carries identifiers
 * (mid, originalId, changeId, billCode), two state values, the material's name, spec and unit, and
 * amounts for the base, main and decorate scopes together with subtotal, otherNum and total. The
 * methods only read and write fields, so no total is computed or checked against its parts here.
 */
package com.lorlalio.business.change.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

/**
 * @Description 变更材料需求计划子表
 */
@TableName("ejc_change_budgetmanage_materialrequirementsdetail")
public class ChangematerialrequirementsdetailEntity extends BaseEntity {

    /**
     * Fixed at 1 so that, if the class is serializable, adding fields does not alter its
     * serialization version.
     */
    private static final long serialVersionUID = 1L;

    /**
     * mid
     */
    @TableField(value = "mid")
    private Long mid;

    /**
     * 原始数据，当前变更申请单
     */
    @TableField(value = "original_id")
    private Long originalId;

    /**
     * 编号
     */
    @TableField(value = "bill_code")
    private String billCode;

    /**
     * 材料名称
     */
    @TableField(value = "name")
    private String name;

    /**
     * 单据状态
     */
    @TableField(value = "bill_state")
    private Integer billState;

    /**
     * 变更申请单id
     */
    @TableField(value = "change_id")
    private Long changeId;

    /**
     * 状态
     */
    @TableField(value = "change_state")
    private String changeState;
    /**
     * 规格型号
     */
    @TableField(value = "spec")
    private String spec;

    /**
     * 计量单位
     */
    @TableField(value = "measuring_unit")
    private String measuringUnit;

    /**
     * 基础
     */
    @TableField(value = "base")
    private String base;

    /**
     * 上部主体
     */
    @TableField(value = "main")
    private BigDecimal main;

    /**
     * 精装
     */
    @TableField(value = "decorate")
    private BigDecimal decorate;

    /**
     * 小计
     */
    @TableField(value = "subtotal")
    private BigDecimal subtotal;

    /**
     * 其他用量
     */
    @TableField(value = "other_num")
    private BigDecimal otherNum;

    /**
     * 合计
     */
    @TableField(value = "total")
    private BigDecimal total;

    /**
     * 备注
     */
    @TableField(value = "remarks")
    private String remarks;

    public Long getMid() {
        return mid;
    }

    public void setMid(Long mid) {
        this.mid = mid;
    }

    /**
     * Bound to original_id and held as a boxed Long; compare ids with equals, not ==.
     */
    public Long getOriginalId() {
        return originalId;
    }

    public void setOriginalId(Long originalId) {
        this.originalId = originalId;
    }

    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * billState is an Integer, so unboxing a null value into an int throws NullPointerException.
     */
    public Integer getBillState() {
        return billState;
    }

    public void setBillState(Integer billState) {
        this.billState = billState;
    }

    public Long getChangeId() {
        return changeId;
    }

    /**
     * Bound to change_id; nothing here ties it to mid or originalId.
     */
    public void setChangeId(Long changeId) {
        this.changeId = changeId;
    }

    /**
     * Held as text, unlike the Integer billState; the two are separate columns and nothing here
     * keeps them consistent.
     */
    public String getChangeState() {
        return changeState;
    }

    public void setChangeState(String changeState) {
        this.changeState = changeState;
    }

    public String getSpec() {
        return spec;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public String getMeasuringUnit() {
        return measuringUnit;
    }

    public void setMeasuringUnit(String measuringUnit) {
        this.measuringUnit = measuringUnit;
    }

    /**
     * base is a String, unlike the BigDecimal main and decorate beside it, so arithmetic needs a
     * conversion such as new BigDecimal(base), which throws NumberFormatException on text like
     * "abc" and NullPointerException on null.
     */
    public String getBase() {
        return base;
    }

    public void setBase(String base) {
        this.base = base;
    }

    /**
     * Compare amounts with compareTo, because BigDecimal equals treats 2.0 and 2.00 as different.
     */
    public BigDecimal getMain() {
        return main;
    }

    public void setMain(BigDecimal main) {
        this.main = main;
    }

    public BigDecimal getDecorate() {
        return decorate;
    }

    public void setDecorate(BigDecimal decorate) {
        this.decorate = decorate;
    }

    /**
     * Stored as set; no code here adds base, main and decorate into it.
     */
    public BigDecimal getSubtotal() {
        return subtotal;
    }

    public void setSubtotal(BigDecimal subtotal) {
        this.subtotal = subtotal;
    }

    public BigDecimal getOtherNum() {
        return otherNum;
    }

    public void setOtherNum(BigDecimal otherNum) {
        this.otherNum = otherNum;
    }

    /**
     * Not computed here from subtotal and otherNum; it holds only what a caller set.
     */
    public BigDecimal getTotal() {
        return total;
    }

    public void setTotal(BigDecimal total) {
        this.total = total;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}
