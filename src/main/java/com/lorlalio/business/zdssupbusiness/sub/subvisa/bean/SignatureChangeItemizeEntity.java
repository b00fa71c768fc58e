/*
 * Maps one row of ejc_supbusiness_sub_visa_signature_change_itemize through MyBatis-Plus, binding
 * each field to its column with @TableField and exposing it through a getter/setter pair with no
 * logic. Quantities and money use BigDecimal, so values keep their exact decimal scale instead of
 * being rounded as binary floating point. Other fields are String, Long or Integer, and all of
 * them read back as null when unset.
 */
package com.lorlalio.business.zdssupbusiness.sub.subvisa.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

/**
 * 
 * @Description: 签证变更分项表实体
 *
 */
@TableName("ejc_supbusiness_sub_visa_signature_change_itemize")
public class SignatureChangeItemizeEntity extends BaseEntity {

	private static final long serialVersionUID = 1L;

	/**
	 * Stored as given in signature_id; there is no check here that it matches an existing record.
	 */
	@TableField(value = "signature_id")
	private Long signatureId;

	@TableField(value = "project_name")
	private String projectName;

	@TableField(value = "model")
	private String model;

	@TableField(value = "unit")
	private String unit;

	/**
	 * BigDecimal is a reference type, so a missing quantity stays null rather than becoming zero.
	 */
	@TableField(value = "num")
	private BigDecimal num;

	@TableField(value = "material_price")
	private BigDecimal materialPrice;

	@TableField(value = "machinery_price")
	private BigDecimal machineryPrice;

	@TableField(value = "composite_price")
	private BigDecimal compositePrice;

	/**
	 * Held independently of num and the three price fields; nothing in this class computes it from
	 * them or checks that they agree.
	 */
	@TableField(value = "all_mny")
	private BigDecimal allMny;

	@TableField(value = "itemize_memo")
	private String itemizeMemo;

	/**
	 * An Integer code with no allowed range defined here; null means the column was not set.
	 */
	@TableField(value = "source_type")
	private Integer sourceType;

	public Long getSignatureId() {
		return signatureId;
	}
	public void setSignatureId(Long signatureId) {
		this.signatureId = signatureId;
	}
	public String getProjectName() {
		return projectName;
	}
	public void setProjectName(String projectName) {
		this.projectName = projectName;
	}
	public String getModel() {
		return model;
	}
	public void setModel(String model) {
		this.model = model;
	}
	public String getUnit() {
		return unit;
	}
	public void setUnit(String unit) {
		this.unit = unit;
	}
	public BigDecimal getNum() {
		return num;
	}
	public void setNum(BigDecimal num) {
		this.num = num;
	}
	public BigDecimal getMaterialPrice() {
		return materialPrice;
	}
	public void setMaterialPrice(BigDecimal materialPrice) {
		this.materialPrice = materialPrice;
	}
	public BigDecimal getMachineryPrice() {
		return machineryPrice;
	}
	public void setMachineryPrice(BigDecimal machineryPrice) {
		this.machineryPrice = machineryPrice;
	}
	public BigDecimal getCompositePrice() {
		return compositePrice;
	}
	public void setCompositePrice(BigDecimal compositePrice) {
		this.compositePrice = compositePrice;
	}
	public BigDecimal getAllMny() {
		return allMny;
	}
	public void setAllMny(BigDecimal allMny) {
		this.allMny = allMny;
	}

	public String getItemizeMemo() {
		return itemizeMemo;
	}

	public void setItemizeMemo(String itemizeMemo) {
		this.itemizeMemo = itemizeMemo;
	}

	public Integer getSourceType() {
		return sourceType;
	}

	public void setSourceType(Integer sourceType) {
		this.sourceType = sourceType;
	}
}
