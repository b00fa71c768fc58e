/*
 * Holds one material line of a detail record, tied to its parent by mid: material and spec IDs
 * with their names, a percentage and a bill state, on top of BaseVO. The two ID accessors carry
 * refer annotations, pairing a deserialization annotation on each setter with a serialization
 * annotation naming the MaterialRef code on each getter. The name fields have no such annotations.
 */
package com.lorlalio.business.sale.salesorder.vo;

import com.lorlalio.framework.skeleton.refer.annotation.ReferDeserialTransfer;
import com.lorlalio.framework.skeleton.refer.annotation.ReferSerialTransfer;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;

/**
 * 明细(子表)视图对象
 *
 */
public class ProductiontaskdetailVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    /** 主表主键 */
    private Long mid;
    /** 材料ID */
    private Long materailId;
    /** 材料名称 */
    private String materailName;
    /** 材料规格ID */
    private Long materailSpecId;
    /** 材料规格 */
    private String materailSpecName;
    /** 百分比 */
    private BigDecimal percent;

    /**
     * billState has no doc comment; it is a nullable Integer and no values are enforced here.
     */
    private Integer billState;

    public void setMid(Long mid) {
        this.mid = mid;
    }

    public Long getMid() {
        return this.mid;
    }

    @ReferDeserialTransfer
    public void setMaterailId(Long materailId) {
        this.materailId = materailId;
    }

    /**
     * The material ID getter and the spec ID getter both use the same MaterialRef code.
     */
    @ReferSerialTransfer(referCode = "MaterialRef")
    public Long getMaterailId() {
        return this.materailId;
    }

    public void setMaterailName(String materailName) {
        this.materailName = materailName;
    }

    public String getMaterailName() {
        return this.materailName;
    }

    @ReferDeserialTransfer
    public void setMaterailSpecId(Long materailSpecId) {
        this.materailSpecId = materailSpecId;
    }

    @ReferSerialTransfer(referCode = "MaterialRef")
    public Long getMaterailSpecId() {
        return this.materailSpecId;
    }

    public void setMaterailSpecName(String materailSpecName) {
        this.materailSpecName = materailSpecName;
    }

    public String getMaterailSpecName() {
        return this.materailSpecName;
    }

    /**
     * Stores the value as given, with no scale, rounding or range applied, so null or a value
     * above 100 is kept.
     */
    public void setPercent(BigDecimal percent) {
        this.percent = percent;
    }

    public BigDecimal getPercent() {
        return this.percent;
    }

    public Integer getBillState() {
        return billState;
    }

    public void setBillState(Integer billState) {
        this.billState = billState;
    }
}
