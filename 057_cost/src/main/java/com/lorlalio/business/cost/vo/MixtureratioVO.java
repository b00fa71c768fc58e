/*
 * Holds one mixture-ratio bill as a plain data object: a header of scalar fields plus fifteen
 * detail lists, one for each material category (admixture, ten numbered aggregates, two asphalt
 * kinds, old material and powder). No method computes or validates anything: every getter returns
 * its field as stored and every setter overwrites it. Only the product, unit and organisation ids
 * carry the framework's refer annotations, with the serial annotation on the getter and the
 * deserial annotation on the setter, so renaming or retyping one of those fields touches both
 * annotated members.
 */
package com.lorlalio.business.cost.vo;

import com.lorlalio.framework.skeleton.refer.annotation.ReferDeserialTransfer;
import com.lorlalio.framework.skeleton.refer.annotation.ReferSerialTransfer;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.ArrayList;
import java.util.List;

/**
 * A new instance starts with every scalar field null and every detail list empty, and nothing here
 * requires a bill to have any detail rows at all.
 */
public class MixtureratioVO extends BaseVO {
   /**
    * Java serialization uses this as the class version, so it stays at 1L when fields change
    * unless old serialized forms should be rejected.
    */
   private static final long serialVersionUID = 1L;
	
   private String billCode;
	
   /**
    * The boxed Long ids default to null, not 0, so code that unboxes one before its setter has run
    * throws NullPointerException.
    */
   private java.lang.Long productId;
	
   private java.lang.String productName;
	
   private java.lang.Long unitId;
	
   private java.lang.String unitName;
	
   private java.lang.String name;
	
   private java.lang.String productionMixtureProductName;
	
   private java.lang.Long orgId;
	
   private java.lang.String orgName;
	
   /**
    * Stays null until set, and no range of allowed values is checked here, so any Integer, null
    * included, is stored as given.
    */
   private Integer billState;
	/**
	 * 配合比明细
	 */
   private java.util.List<AdmixtureDetailVO> admixtureDetailEntities = new ArrayList<>();
   /**
    * Each list is a new empty ArrayList per instance, so a fresh VO returns empty lists rather
    * than null; the ten aggregate lists have distinct element types and are never merged or
    * cross-checked in this class.
    */
   private java.util.List<Aggregate1DetailVO> aggregate1DetailEntities = new ArrayList<>();
   private java.util.List<Aggregate2DetailVO> aggregate2DetailEntities = new ArrayList<>();
   private java.util.List<Aggregate3DetailVO> aggregate3DetailEntities = new ArrayList<>();
   private java.util.List<Aggregate4DetailVO> aggregate4DetailEntities = new ArrayList<>();
   private java.util.List<Aggregate5DetailVO> aggregate5DetailEntities = new ArrayList<>();
   private java.util.List<Aggregate6DetailVO> aggregate6DetailEntities = new ArrayList<>();
   private java.util.List<Aggregate7DetailVO> aggregate7DetailEntities = new ArrayList<>();
   private java.util.List<Aggregate8DetailVO> aggregate8DetailEntities = new ArrayList<>();
   private java.util.List<Aggregate9DetailVO> aggregate9DetailEntities = new ArrayList<>();
   private java.util.List<Aggregate10DetailVO> aggregate10DetailEntities = new ArrayList<>();
   private java.util.List<AsphaltDetailVO> asphaltDetailEntities = new ArrayList<>();
   private java.util.List<AsphaltsDetailVO> asphaltsDetailEntities = new ArrayList<>();
   private java.util.List<OldMaterialDetailVO> oldMaterialDetailEntities = new ArrayList<>();
   private java.util.List<PowderDetailVO> powderDetailEntities = new ArrayList<>();
	/**
	 * 获取
	 * @return billCode
	 */
	public java.lang.String getBillCode() {
		return this.billCode;
	}
	/**
	 * 设置
	 * @param billCode
	 */
	public void setBillCode(java.lang.String billCode) {
		this.billCode = billCode;
	}
	/**
	 * 获取
	 * @return productId
	 */
	@ReferSerialTransfer(referCode = "ProductRef")
	public java.lang.Long getProductId() {
		// The referCode ProductRef is a plain string, so the compiler does not catch a typo in it;
		// the setter below carries the matching ReferDeserialTransfer.
		return this.productId;
	}
	/**
	 * 设置
	 * @param productId
	 */
	@ReferDeserialTransfer
	public void setProductId(java.lang.Long productId) {
		this.productId = productId;
	}
	/**
	 * 获取
	 * @return productName
	 */
	public java.lang.String getProductName() {
		return this.productName;
	}
	/**
	 * 设置
	 * @param productName
	 */
	public void setProductName(java.lang.String productName) {
		this.productName = productName;
	}
	/**
	 * 获取
	 * @return unitId
	 */
	@ReferSerialTransfer(referCode = "UnitRef")
	public java.lang.Long getUnitId() {
		// Same pairing as the product id, keyed by the referCode UnitRef.
		return this.unitId;
	}
	/**
	 * 设置
	 * @param unitId
	 */
	@ReferDeserialTransfer
	public void setUnitId(java.lang.Long unitId) {
		this.unitId = unitId;
	}
	/**
	 * 获取
	 * @return unitName
	 */
	public java.lang.String getUnitName() {
		return this.unitName;
	}
	/**
	 * 设置
	 * @param unitName
	 */
	public void setUnitName(java.lang.String unitName) {
		this.unitName = unitName;
	}
	/**
	 * 获取
	 * @return name
	 */
	public java.lang.String getName() {
		return this.name;
	}
	/**
	 * 设置
	 * @param name
	 */
	public void setName(java.lang.String name) {
		this.name = name;
	}
	/**
	 * 获取
	 * @return productionMixtureProductName
	 */
	public java.lang.String getProductionMixtureProductName() {
		return this.productionMixtureProductName;
	}
	/**
	 * 设置
	 * @param productionMixtureProductName
	 */
	public void setProductionMixtureProductName(java.lang.String productionMixtureProductName) {
		this.productionMixtureProductName = productionMixtureProductName;
	}
	/**
	 * 获取
	 * @return orgId
	 */
	@ReferSerialTransfer(referCode = "idm-org")
	public java.lang.Long getOrgId() {
		// Uses the referCode idm-org exactly as written, a different naming style from the other
		// two codes.
		return this.orgId;
	}
	/**
	 * 设置
	 * @param orgId
	 */
	@ReferDeserialTransfer
	public void setOrgId(java.lang.Long orgId) {
		this.orgId = orgId;
	}
	/**
	 * 获取
	 * @return orgName
	 */
	public java.lang.String getOrgName() {
		return this.orgName;
	}
	/**
	 * 设置
	 * @param orgName
	 */
	public void setOrgName(java.lang.String orgName) {
		this.orgName = orgName;
	}
	/**
	 * 获取
	 * @return billState
	 */
	public Integer getBillState() {
		return this.billState;
	}
	/**
	 * 设置
	 * @param billState
	 */
	public void setBillState(Integer billState) {
		this.billState = billState;
	}
	/**
	 * 获取配合比明细
	 * @return admixtureDetailEntities
	 */
	public java.util.List<AdmixtureDetailVO> getAdmixtureDetailEntities() {
		// Returns the live list, not a copy: adding or removing rows through the result changes
		// this VO, so callers that need an independent list must copy it themselves.
		return admixtureDetailEntities;
	}
	/**
	 * 设置配合比明细
	 * @param admixtureDetailEntities
	 */
	public void setAdmixtureDetailEntities(java.util.List<AdmixtureDetailVO> admixtureDetailEntities) {
		// Stores the caller's list by reference, so later changes to that list show up here;
		// passing null replaces the initial empty list, and the getter then returns null.
		this.admixtureDetailEntities = admixtureDetailEntities;
	}

	public List<Aggregate1DetailVO> getAggregate1DetailEntities() {
		// This getter and each later detail getter share the live-list behaviour of the admixture
		// getter.
		return aggregate1DetailEntities;
	}

	public void setAggregate1DetailEntities(List<Aggregate1DetailVO> aggregate1DetailEntities) {
		// Like every detail setter, this keeps the given reference as is, null included.
		this.aggregate1DetailEntities = aggregate1DetailEntities;
	}

	public List<Aggregate2DetailVO> getAggregate2DetailEntities() {
		return aggregate2DetailEntities;
	}

	public void setAggregate2DetailEntities(List<Aggregate2DetailVO> aggregate2DetailEntities) {
		this.aggregate2DetailEntities = aggregate2DetailEntities;
	}

	public List<Aggregate3DetailVO> getAggregate3DetailEntities() {
		return aggregate3DetailEntities;
	}

	public void setAggregate3DetailEntities(List<Aggregate3DetailVO> aggregate3DetailEntities) {
		this.aggregate3DetailEntities = aggregate3DetailEntities;
	}

	public List<Aggregate4DetailVO> getAggregate4DetailEntities() {
		return aggregate4DetailEntities;
	}

	public void setAggregate4DetailEntities(List<Aggregate4DetailVO> aggregate4DetailEntities) {
		this.aggregate4DetailEntities = aggregate4DetailEntities;
	}

	public List<Aggregate5DetailVO> getAggregate5DetailEntities() {
		return aggregate5DetailEntities;
	}

	public void setAggregate5DetailEntities(List<Aggregate5DetailVO> aggregate5DetailEntities) {
		this.aggregate5DetailEntities = aggregate5DetailEntities;
	}

	public List<Aggregate6DetailVO> getAggregate6DetailEntities() {
		return aggregate6DetailEntities;
	}

	public void setAggregate6DetailEntities(List<Aggregate6DetailVO> aggregate6DetailEntities) {
		this.aggregate6DetailEntities = aggregate6DetailEntities;
	}

	public List<Aggregate7DetailVO> getAggregate7DetailEntities() {
		return aggregate7DetailEntities;
	}

	public void setAggregate7DetailEntities(List<Aggregate7DetailVO> aggregate7DetailEntities) {
		this.aggregate7DetailEntities = aggregate7DetailEntities;
	}

	public List<Aggregate8DetailVO> getAggregate8DetailEntities() {
		return aggregate8DetailEntities;
	}

	public void setAggregate8DetailEntities(List<Aggregate8DetailVO> aggregate8DetailEntities) {
		this.aggregate8DetailEntities = aggregate8DetailEntities;
	}

	public List<Aggregate9DetailVO> getAggregate9DetailEntities() {
		return aggregate9DetailEntities;
	}

	public void setAggregate9DetailEntities(List<Aggregate9DetailVO> aggregate9DetailEntities) {
		this.aggregate9DetailEntities = aggregate9DetailEntities;
	}

	public List<Aggregate10DetailVO> getAggregate10DetailEntities() {
		return aggregate10DetailEntities;
	}

	public void setAggregate10DetailEntities(List<Aggregate10DetailVO> aggregate10DetailEntities) {
		this.aggregate10DetailEntities = aggregate10DetailEntities;
	}

	public List<AsphaltDetailVO> getAsphaltDetailEntities() {
		return asphaltDetailEntities;
	}

	public void setAsphaltDetailEntities(List<AsphaltDetailVO> asphaltDetailEntities) {
		this.asphaltDetailEntities = asphaltDetailEntities;
	}

	public List<AsphaltsDetailVO> getAsphaltsDetailEntities() {
		return asphaltsDetailEntities;
	}

	public void setAsphaltsDetailEntities(List<AsphaltsDetailVO> asphaltsDetailEntities) {
		this.asphaltsDetailEntities = asphaltsDetailEntities;
	}

	public List<OldMaterialDetailVO> getOldMaterialDetailEntities() {
		return oldMaterialDetailEntities;
	}

	public void setOldMaterialDetailEntities(List<OldMaterialDetailVO> oldMaterialDetailEntities) {
		this.oldMaterialDetailEntities = oldMaterialDetailEntities;
	}

	public List<PowderDetailVO> getPowderDetailEntities() {
		return powderDetailEntities;
	}

	public void setPowderDetailEntities(List<PowderDetailVO> powderDetailEntities) {
		// Last of the fifteen list setters; nothing in this class loops over the lists
		// generically, so a new material category needs its own field, getter and setter written
		// in the same pattern.
		this.powderDetailEntities = powderDetailEntities;
	}
}
