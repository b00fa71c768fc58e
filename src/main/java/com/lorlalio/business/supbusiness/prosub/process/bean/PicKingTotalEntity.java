/*
 * Maps one row of the ejc_prosub_process_picking_total table through MyBatis-Plus, giving a
 * per-material summary of issued stock for a picking record. Each row is linked to its picking
 * record by pickingId and to a contract by contractId, describes the material by category, name,
 * spec, brand and unit, and carries the quantities sent out, returned, actually issued and issued
 * in total. Accessors only store and return values, so the arithmetic between the quantities is
 * left to callers.
 */
package com.lorlalio.business.supbusiness.prosub.process.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

/**
 * @ClassName PicKingTotalEntity
 * @Description 领用汇总页面实体
 */
@TableName("ejc_prosub_process_picking_total")
public class PicKingTotalEntity extends BaseEntity{
    /**
     * Serial version fixed at 1; changing it breaks deserialization of copies serialized under the
     * current value.
     */
    private static final long serialVersionUID = 1L;
    /** 领料单ID */
    @TableField(value = "picking_id")
    private Long pickingId;
    /** 合同ID */
    @TableField(value = "contract_id")
    private Long contractId;
    /** 材料类别 */
    @TableField(value = "classify_condition")
    private Long classifyCondition;
    /** 名称 */
    @TableField(value = "material_name")
    private String materialName;
    /** 规格 */
    @TableField(value = "material_spec")
    private String materialSpec;
    /** 品牌 */
    @TableField(value = "brand")
    private String brand;
    /** 单位id */
    @TableField(value = "material_unit_id")
    private Long materialUnitId;
    /** 单位名称 */
    @TableField(value = "material_unit_name")
    private String materialUnitName;
    /** 出库数量 */
    @TableField(value = "pick_out_num")
    private BigDecimal pickOutNum;
    /** 退料数量 */
    @TableField(value = "exit_num")
    private BigDecimal exitNum;
    /** 实际发料 */
    @TableField(value = "actual_out_num")
    private BigDecimal actualOutNum;
    /** 累计发料 */
    @TableField(value = "total_out_num")
    private BigDecimal totalOutNum;
    /** 备注 */
    @TableField(value = "memo")
    private String memo;

    /**
     * Contract and picking ids are plain Long references, with no relation mapping, so loading the
     * linked records requires separate queries.
     */
    public Long getContractId() {
        return contractId;
    }

    public void setContractId(Long contractId) {
        this.contractId = contractId;
    }

    public Long getPickingId() {
        return pickingId;
    }

    public void setPickingId(Long pickingId) {
        this.pickingId = pickingId;
    }

    /**
     * The category is held as a Long id rather than text, so filters on it must compare numeric
     * ids.
     */
    public Long getClassifyCondition() {
        return classifyCondition;
    }

    public void setClassifyCondition(Long classifyCondition) {
        this.classifyCondition = classifyCondition;
    }

    public String getMaterialName() {
        return materialName;
    }

    public void setMaterialName(String materialName) {
        this.materialName = materialName;
    }

    public String getMaterialSpec() {
        return materialSpec;
    }

    public void setMaterialSpec(String materialSpec) {
        this.materialSpec = materialSpec;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    /**
     * The unit is stored both as an id and as a display name; the setters do not keep them in
     * step.
     */
    public Long getMaterialUnitId() {
        return materialUnitId;
    }

    public void setMaterialUnitId(Long materialUnitId) {
        this.materialUnitId = materialUnitId;
    }

    public String getMaterialUnitName() {
        return materialUnitName;
    }

    public void setMaterialUnitName(String materialUnitName) {
        this.materialUnitName = materialUnitName;
    }

    /**
     * The outgoing, returned, actually issued and cumulative quantities are four independent
     * stored values. For example, 50 sent out and 5 returned gives 45 actually issued, but only if
     * the caller sets actualOutNum to that figure.
     */
    public BigDecimal getPickOutNum() {
        return pickOutNum;
    }

    public void setPickOutNum(BigDecimal pickOutNum) {
        this.pickOutNum = pickOutNum;
    }

    public BigDecimal getExitNum() {
        return exitNum;
    }

    public void setExitNum(BigDecimal exitNum) {
        this.exitNum = exitNum;
    }

    public BigDecimal getActualOutNum() {
        return actualOutNum;
    }

    public void setActualOutNum(BigDecimal actualOutNum) {
        this.actualOutNum = actualOutNum;
    }

    /**
     * The cumulative issued total is not updated when actualOutNum changes; the caller must keep
     * it current.
     */
    public BigDecimal getTotalOutNum() {
        return totalOutNum;
    }

    public void setTotalOutNum(BigDecimal totalOutNum) {
        this.totalOutNum = totalOutNum;
    }

    /**
     * Memo is free text stored as given, including null.
     */
    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }
}
