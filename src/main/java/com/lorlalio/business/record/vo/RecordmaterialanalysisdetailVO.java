/*
 * Holds one row of a material analysis detail as a mutable bean: a material's name, spec and unit,
 * then three parallel groups (base, main and decorate) each with a quantity, waste rate, waste and
 * dosage, followed by a subtotal, remarks, change notes and an effective date. Unlike the other
 * detail classes, it has no child list and keys its parent through mid rather than recordMid.
 * Getters return fields as stored and setters overwrite them, with no derivation or checks.
 */
package com.lorlalio.business.record.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.Date;

/**
 * The base, main and decorate groups are set one field at a time. The class never derives a waste
 * or dosage from a quantity and rate, so changing quantitiesMain, for example, leaves
 * materialWasteMain and materialDosageMain as they were.
 */
public class RecordmaterialanalysisdetailVO extends BaseVO {

    /**
     * Fixed at 1, so under Java serialization a stream written before a field was added still
     * reads back, with that field null.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 关联编码
     */
    private String billCode;
    /**
     * 表体外键
     */
    private Long mid;
    /**
     * 原设计id
     */
    private Long originalId;
    /**
     * 材料名称
     */
    private String materialsName;
    /**
     * 规格
     */
    private String spec;
    /**
     * 计量单位
     */
    private String measuringUnit;
    /**
     * 基准数量
     */
    private BigDecimal quantitiesBase;
    /**
     * 材料损耗（基准）%
     */
    private BigDecimal materialWasteRateBase;
    /**
     * 材料损耗（基准）
     */
    private BigDecimal materialWasteBase;
    /**
     * 材料用量（基准）
     */
    private BigDecimal materialDosageBase;
    /**
     * 基准土建主体量
     */
    private BigDecimal quantitiesMain;
    /**
     * 材料损耗（土建主体量分摊）%
     */
    private BigDecimal materialWasteRateMain;
    /**
     * 材料损耗（土建主体量分摊）
     */
    private BigDecimal materialWasteMain;
    /**
     * 材料用量（土建主体量分摊）
     */
    private BigDecimal materialDosageMain;
    /**
     * 基准土建装饰量
     */
    private BigDecimal quantitiesDecorate;
    /**
     * 材料损耗（装饰分摊）%
     */
    private BigDecimal materialWasteRateDecorate;
    /**
     * 材料损耗（装饰分摊）
     */
    private BigDecimal materialWasteDecorate;
    /**
     * 材料用量（装饰分摊）
     */
    private BigDecimal materialDosageDecorate;
    /**
     * 小计
     */
    private BigDecimal subtotal;
    /**
     * 备注
     */
    private String remarks;
    /**
     * 变更情况
     */
    private String changeState;
    /**
     * 变更理由
     */
    private String changeReason;
    /**
     * 生效日期
     */
    private Date effectDate;

	/**
	* 获取 关联编码
	*/
    public String getBillCode(){
        return this.billCode;
    }

	/**
	* 设置 关联编码
	*/
    public void setBillCode(String billCode){
        this.billCode = billCode;
    }
	/**
	* 获取 表体外键
	*/
    public Long getMid(){
        // Called mid here, while the other detail classes give a field with the same comment the
        // name recordMid, so code mapping between them by field name must handle both.
        return this.mid;
    }

	/**
	* 设置 表体外键
	*/
    public void setMid(Long mid){
        this.mid = mid;
    }
	/**
	* 获取 原设计id
	*/
    public Long getOriginalId(){
        return this.originalId;
    }

	/**
	* 设置 原设计id
	*/
    public void setOriginalId(Long originalId){
        this.originalId = originalId;
    }
	/**
	* 获取 材料名称
	*/
    public String getMaterialsName(){
        return this.materialsName;
    }

	/**
	* 设置 材料名称
	*/
    public void setMaterialsName(String materialsName){
        this.materialsName = materialsName;
    }
	/**
	* 获取 规格
	*/
    public String getSpec(){
        return this.spec;
    }

	/**
	* 设置 规格
	*/
    public void setSpec(String spec){
        this.spec = spec;
    }
	/**
	* 获取 计量单位
	*/
    public String getMeasuringUnit(){
        return this.measuringUnit;
    }

	/**
	* 设置 计量单位
	*/
    public void setMeasuringUnit(String measuringUnit){
        this.measuringUnit = measuringUnit;
    }
	/**
	* 获取 基准数量
	*/
    public BigDecimal getQuantitiesBase(){
        // Null until set. Arithmetic on it without a null check throws a NullPointerException, as
        // with every BigDecimal field here.
        return this.quantitiesBase;
    }

	/**
	* 设置 基准数量
	*/
    public void setQuantitiesBase(BigDecimal quantitiesBase){
        this.quantitiesBase = quantitiesBase;
    }
	/**
	* 获取 材料损耗（基准）%
	*/
    public BigDecimal getMaterialWasteRateBase(){
        // The rate fields carry no fixed scale or range check; whatever scale the caller passes is
        // kept, so 1.5 and 1.50 compare equal only with compareTo, not with equals.
        return this.materialWasteRateBase;
    }

	/**
	* 设置 材料损耗（基准）%
	*/
    public void setMaterialWasteRateBase(BigDecimal materialWasteRateBase){
        this.materialWasteRateBase = materialWasteRateBase;
    }
	/**
	* 获取 材料损耗（基准）
	*/
    public BigDecimal getMaterialWasteBase(){
        return this.materialWasteBase;
    }

	/**
	* 设置 材料损耗（基准）
	*/
    public void setMaterialWasteBase(BigDecimal materialWasteBase){
        this.materialWasteBase = materialWasteBase;
    }
	/**
	* 获取 材料用量（基准）
	*/
    public BigDecimal getMaterialDosageBase(){
        return this.materialDosageBase;
    }

	/**
	* 设置 材料用量（基准）
	*/
    public void setMaterialDosageBase(BigDecimal materialDosageBase){
        this.materialDosageBase = materialDosageBase;
    }
	/**
	* 获取 基准土建主体量
	*/
    public BigDecimal getQuantitiesMain(){
        return this.quantitiesMain;
    }

	/**
	* 设置 基准土建主体量
	*/
    public void setQuantitiesMain(BigDecimal quantitiesMain){
        this.quantitiesMain = quantitiesMain;
    }
	/**
	* 获取 材料损耗（土建主体量分摊）%
	*/
    public BigDecimal getMaterialWasteRateMain(){
        return this.materialWasteRateMain;
    }

	/**
	* 设置 材料损耗（土建主体量分摊）%
	*/
    public void setMaterialWasteRateMain(BigDecimal materialWasteRateMain){
        this.materialWasteRateMain = materialWasteRateMain;
    }
	/**
	* 获取 材料损耗（土建主体量分摊）
	*/
    public BigDecimal getMaterialWasteMain(){
        return this.materialWasteMain;
    }

	/**
	* 设置 材料损耗（土建主体量分摊）
	*/
    public void setMaterialWasteMain(BigDecimal materialWasteMain){
        this.materialWasteMain = materialWasteMain;
    }
	/**
	* 获取 材料用量（土建主体量分摊）
	*/
    public BigDecimal getMaterialDosageMain(){
        return this.materialDosageMain;
    }

	/**
	* 设置 材料用量（土建主体量分摊）
	*/
    public void setMaterialDosageMain(BigDecimal materialDosageMain){
        this.materialDosageMain = materialDosageMain;
    }
	/**
	* 获取 基准土建装饰量
	*/
    public BigDecimal getQuantitiesDecorate(){
        return this.quantitiesDecorate;
    }

	/**
	* 设置 基准土建装饰量
	*/
    public void setQuantitiesDecorate(BigDecimal quantitiesDecorate){
        this.quantitiesDecorate = quantitiesDecorate;
    }
	/**
	* 获取 材料损耗（装饰分摊）%
	*/
    public BigDecimal getMaterialWasteRateDecorate(){
        return this.materialWasteRateDecorate;
    }

	/**
	* 设置 材料损耗（装饰分摊）%
	*/
    public void setMaterialWasteRateDecorate(BigDecimal materialWasteRateDecorate){
        this.materialWasteRateDecorate = materialWasteRateDecorate;
    }
	/**
	* 获取 材料损耗（装饰分摊）
	*/
    public BigDecimal getMaterialWasteDecorate(){
        return this.materialWasteDecorate;
    }

	/**
	* 设置 材料损耗（装饰分摊）
	*/
    public void setMaterialWasteDecorate(BigDecimal materialWasteDecorate){
        this.materialWasteDecorate = materialWasteDecorate;
    }
	/**
	* 获取 材料用量（装饰分摊）
	*/
    public BigDecimal getMaterialDosageDecorate(){
        return this.materialDosageDecorate;
    }

	/**
	* 设置 材料用量（装饰分摊）
	*/
    public void setMaterialDosageDecorate(BigDecimal materialDosageDecorate){
        this.materialDosageDecorate = materialDosageDecorate;
    }
	/**
	* 获取 小计
	*/
    public BigDecimal getSubtotal(){
        // Not computed from the three dosage groups; it holds only what was set, possibly null.
        return this.subtotal;
    }

	/**
	* 设置 小计
	*/
    public void setSubtotal(BigDecimal subtotal){
        this.subtotal = subtotal;
    }
	/**
	* 获取 备注
	*/
    public String getRemarks(){
        return this.remarks;
    }

	/**
	* 设置 备注
	*/
    public void setRemarks(String remarks){
        this.remarks = remarks;
    }
	/**
	* 获取 变更情况
	*/
    public String getChangeState(){
        // A free-form string; the class defines no allowed values for it.
        return this.changeState;
    }

	/**
	* 设置 变更情况
	*/
    public void setChangeState(String changeState){
        this.changeState = changeState;
    }
	/**
	* 获取 变更理由
	*/
    public String getChangeReason(){
        return this.changeReason;
    }

	/**
	* 设置 变更理由
	*/
    public void setChangeReason(String changeReason){
        this.changeReason = changeReason;
    }
	/**
	* 获取 生效日期
	*/
    public Date getEffectDate(){
        // Returns the stored Date itself, and Date is mutable, so a caller that calls setTime on
        // the result changes this row's effective date.
        return this.effectDate;
    }

	/**
	* 设置 生效日期
	*/
    public void setEffectDate(Date effectDate){
        // Keeps the caller's Date object, not a copy, so later changes the caller makes to it show
        // up here.
        this.effectDate = effectDate;
    }

}
