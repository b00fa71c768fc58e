/*
 * Maps one row of ejc_prosub_process_picking_total through MyBatis-Plus, summarising a material
 * picked against a contract. A row holds the material's name, spec, brand and unit, four quantity
 * columns and a memo, and pickingId ties it to a picking record. Every member is a plain field or
 * accessor, with no arithmetic or validation.
 */
package com.lorlalio.business.process.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

@TableName("ejc_prosub_process_picking_total")
public class PicKingTotalEntity extends BaseEntity {

    /**
     * Keeps the serialization version constant across edits; it only matters when instances are
     * serialized.
     */
    private static final long serialVersionUID = 1L;

    @TableField("picking_id")
    private Long pickingId;
	
    @TableField("contract_id")
    private Long contractId;

    /**
     * classifyCondition is a Long despite its name, so it holds a numeric code or id rather than
     * text.
     */
    @TableField(value = "classify_condition")
    private Long classifyCondition;

    @TableField(value = "material_name")
    private String materialName;

    @TableField(value = "material_spec")
    private String materialSpec;

    @TableField(value = "brand")
    private String brand;

    /**
     * materialUnitId and materialUnitName are two columns set separately, so the name is not
     * looked up from the id here.
     */
    @TableField(value = "material_unit_id")
    private Long materialUnitId;

    @TableField(value = "material_unit_name")
    private String materialUnitName;
   

    /**
     * pickOutNum, exitNum, actualOutNum and totalOutNum are four independent BigDecimal columns.
     * No getter derives one from the others, so any relation between them holds only if whatever
     * fills the row sets them together.
     */
    @TableField(value = "pick_out_num")
    private BigDecimal pickOutNum;   

    @TableField(value = "exit_num")
    private BigDecimal exitNum;
   

    @TableField(value = "actual_out_num")
    private BigDecimal actualOutNum;
    

    @TableField(value = "total_out_num")
    private BigDecimal totalOutNum;
    
    @TableField(value = "memo")
    private String memo;

    /**
     * The accessors list contractId before pickingId, the reverse of the field order.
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

    public BigDecimal getTotalOutNum() {
        return totalOutNum;
    }

    public void setTotalOutNum(BigDecimal totalOutNum) {
        this.totalOutNum = totalOutNum;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    
}
