/*
 * Holds stock figures for one material: a start block, three "this" blocks (buy, consume, change)
 * and an end block, each an account, amount and price triple of BigDecimal values. It also stores
 * the material and its variety, the organisation, a date and a bill state. The class only stores
 * values. No method derives the end figures from the others or a price from account and amount, so
 * whatever fills it must supply consistent numbers. MaterialDynamicOutVO in the same package
 * declares the same field names and types, so values can be copied between the two field by field.
 */
package com.lorlalio.business.cost.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * Every field starts null with no zero defaults, so arithmetic on a figure that was never set
 * throws NullPointerException.
 */
public class MaterialDynamicInVO extends BaseVO {
   /**
    * Java serialization reads this as the class version; keeping it fixed keeps streams written
    * before a field change readable.
    */
   private static final long serialVersionUID = 1L;
   /**
    * java.util.Date is mutable and is both stored and returned by reference, so a caller that
    * later changes the Date it passed in or got back changes this VO too.
    */
   private java.util.Date date;
   private java.lang.Long materialId;
   private java.lang.String materialName;
   /**
    * BigDecimal keeps scale: 2.0 and 2.00 are unequal under equals but equal under compareTo,
    * which matters when these figures are compared or used as keys.
    */
   private java.math.BigDecimal startInventoryAccount;
   private java.math.BigDecimal startInventoryAmount;
   private java.math.BigDecimal startInventoryPrice;
   /**
    * Nothing ties a price field to its account and amount: setting account 100 and amount 4 leaves
    * the price at its prior value (null if never set) rather than 25.
    */
   private java.math.BigDecimal thisBuyAccount;
   private java.math.BigDecimal thisBuyAmount;
   private java.math.BigDecimal thisBuyPrice;
   private java.math.BigDecimal thisConsumeAccount;
   private java.math.BigDecimal thisConsumeAmount;
   private java.math.BigDecimal thisConsumePrice;
   private java.math.BigDecimal thisChangeAccount;
   private java.math.BigDecimal thisChangeAmount;
   private java.math.BigDecimal thisChangePrice;
   /**
    * The end figures are stored as given and are never recomputed here from the start and "this"
    * figures.
    */
   private java.math.BigDecimal endInventoryAccount;
   private java.math.BigDecimal endInventoryAmount;
   private java.math.BigDecimal endInventoryPrice;
   /**
    * Nullable, and no permitted values are defined or checked in this class.
    */
   private java.lang.Integer billState;
   /**
    *所属组织
    */
   private java.lang.Long orgId;
   /**
    *所属组织名称
    */
   private java.lang.String orgName;
   /**
    *材料种类
    */
   private java.lang.String materialVarietiesName;
   /**
    * 材料种类
    */
   private java.lang.Long materialVarietiesId;

   /**
    * 获取
    * @return date
    */
   public java.util.Date getDate() {
		// Hands out the stored Date object itself, so mutating the result alters this VO.
		return this.date;
	}

   /**
    * 设置
    * @param date
    */
   public void setDate(java.util.Date date) {
		// Keeps the caller's Date reference; passing null clears the field.
		this.date = date;
	}
   /**
    * 获取
    * @return materialId
    */
   public java.lang.Long getMaterialId() {
		return this.materialId;
	}

   /**
    * 设置
    * @param materialId
    */
   public void setMaterialId(java.lang.Long materialId) {
		this.materialId = materialId;
	}
   /**
    * 获取
    * @return materialName
    */
   public java.lang.String getMaterialName() {
		return this.materialName;
	}

   /**
    * 设置
    * @param materialName
    */
   public void setMaterialName(java.lang.String materialName) {
		this.materialName = materialName;
	}
   /**
    * 获取
    * @return startInventoryAccount
    */
   public java.math.BigDecimal getStartInventoryAccount() {
		// BigDecimal is immutable, so returning the stored reference lets no caller change this
		// field in place, unlike the Date getter.
		return this.startInventoryAccount;
	}

   /**
    * 设置
    * @param startInventoryAccount
    */
   public void setStartInventoryAccount(java.math.BigDecimal startInventoryAccount) {
		// Accepts null and any sign or scale; a negative figure is not rejected.
		this.startInventoryAccount = startInventoryAccount;
	}
   /**
    * 获取
    * @return startInventoryAmount
    */
   public java.math.BigDecimal getStartInventoryAmount() {
		return this.startInventoryAmount;
	}

   /**
    * 设置
    * @param startInventoryAmount
    */
   public void setStartInventoryAmount(java.math.BigDecimal startInventoryAmount) {
		this.startInventoryAmount = startInventoryAmount;
	}
   /**
    * 获取
    * @return startInventoryPrice
    */
   public java.math.BigDecimal getStartInventoryPrice() {
		return this.startInventoryPrice;
	}

   /**
    * 设置
    * @param startInventoryPrice
    */
   public void setStartInventoryPrice(java.math.BigDecimal startInventoryPrice) {
		this.startInventoryPrice = startInventoryPrice;
	}
   /**
    * 获取
    * @return thisBuyAccount
    */
   public java.math.BigDecimal getThisBuyAccount() {
		return this.thisBuyAccount;
	}

   /**
    * 设置
    * @param thisBuyAccount
    */
   public void setThisBuyAccount(java.math.BigDecimal thisBuyAccount) {
		this.thisBuyAccount = thisBuyAccount;
	}
   /**
    * 获取
    * @return thisBuyAmount
    */
   public java.math.BigDecimal getThisBuyAmount() {
		return this.thisBuyAmount;
	}

   /**
    * 设置
    * @param thisBuyAmount
    */
   public void setThisBuyAmount(java.math.BigDecimal thisBuyAmount) {
		this.thisBuyAmount = thisBuyAmount;
	}
   /**
    * 获取
    * @return thisBuyPrice
    */
   public java.math.BigDecimal getThisBuyPrice() {
		return this.thisBuyPrice;
	}

   /**
    * 设置
    * @param thisBuyPrice
    */
   public void setThisBuyPrice(java.math.BigDecimal thisBuyPrice) {
		this.thisBuyPrice = thisBuyPrice;
	}
   /**
    * 获取
    * @return thisConsumeAccount
    */
   public java.math.BigDecimal getThisConsumeAccount() {
		return this.thisConsumeAccount;
	}

   /**
    * 设置
    * @param thisConsumeAccount
    */
   public void setThisConsumeAccount(java.math.BigDecimal thisConsumeAccount) {
		this.thisConsumeAccount = thisConsumeAccount;
	}
   /**
    * 获取
    * @return thisConsumeAmount
    */
   public java.math.BigDecimal getThisConsumeAmount() {
		return this.thisConsumeAmount;
	}

   /**
    * 设置
    * @param thisConsumeAmount
    */
   public void setThisConsumeAmount(java.math.BigDecimal thisConsumeAmount) {
		this.thisConsumeAmount = thisConsumeAmount;
	}
   /**
    * 获取
    * @return thisConsumePrice
    */
   public java.math.BigDecimal getThisConsumePrice() {
		return this.thisConsumePrice;
	}

   /**
    * 设置
    * @param thisConsumePrice
    */
   public void setThisConsumePrice(java.math.BigDecimal thisConsumePrice) {
		this.thisConsumePrice = thisConsumePrice;
	}
   /**
    * 获取
    * @return thisChangeAccount
    */
   public java.math.BigDecimal getThisChangeAccount() {
		return this.thisChangeAccount;
	}

   /**
    * 设置
    * @param thisChangeAccount
    */
   public void setThisChangeAccount(java.math.BigDecimal thisChangeAccount) {
		this.thisChangeAccount = thisChangeAccount;
	}
   /**
    * 获取
    * @return thisChangeAmount
    */
   public java.math.BigDecimal getThisChangeAmount() {
		return this.thisChangeAmount;
	}

   /**
    * 设置
    * @param thisChangeAmount
    */
   public void setThisChangeAmount(java.math.BigDecimal thisChangeAmount) {
		this.thisChangeAmount = thisChangeAmount;
	}
   /**
    * 获取
    * @return thisChangePrice
    */
   public java.math.BigDecimal getThisChangePrice() {
		return this.thisChangePrice;
	}

   /**
    * 设置
    * @param thisChangePrice
    */
   public void setThisChangePrice(java.math.BigDecimal thisChangePrice) {
		this.thisChangePrice = thisChangePrice;
	}
   /**
    * 获取
    * @return endInventoryAccount
    */
   public java.math.BigDecimal getEndInventoryAccount() {
		return this.endInventoryAccount;
	}

   /**
    * 设置
    * @param endInventoryAccount
    */
   public void setEndInventoryAccount(java.math.BigDecimal endInventoryAccount) {
		this.endInventoryAccount = endInventoryAccount;
	}
   /**
    * 获取
    * @return endInventoryAmount
    */
   public java.math.BigDecimal getEndInventoryAmount() {
		return this.endInventoryAmount;
	}

   /**
    * 设置
    * @param endInventoryAmount
    */
   public void setEndInventoryAmount(java.math.BigDecimal endInventoryAmount) {
		this.endInventoryAmount = endInventoryAmount;
	}
   /**
    * 获取
    * @return endInventoryPrice
    */
   public java.math.BigDecimal getEndInventoryPrice() {
		return this.endInventoryPrice;
	}

   /**
    * 设置
    * @param endInventoryPrice
    */
   public void setEndInventoryPrice(java.math.BigDecimal endInventoryPrice) {
		this.endInventoryPrice = endInventoryPrice;
	}
   /**
    * 获取
    * @return billState
    */
   public java.lang.Integer getBillState() {
		return this.billState;
	}

   /**
    * 设置
    * @param billState
    */
   public void setBillState(java.lang.Integer billState) {
		this.billState = billState;
	}
   /**
    * 获取
    * @return orgId
    */
   public java.lang.Long getOrgId() {
		// Unlike the orgId getter in MixtureratioVO, this one carries no refer annotation, so none
		// of that framework handling is attached to this field.
		return this.orgId;
	}

   /**
    * 设置
    * @param orgId
    */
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
		// The name is set separately from orgId, and the two are not kept in step.
		this.orgName = orgName;
	}
   /**
    * 获取
    * @return materialVarietiesName
    */
   public java.lang.String getMaterialVarietiesName() {
		return this.materialVarietiesName;
	}

   /**
    * 设置
    * @param materialVarietiesName
    */
   public void setMaterialVarietiesName(java.lang.String materialVarietiesName) {
		this.materialVarietiesName = materialVarietiesName;
	}
   /**
    * 获取
    * @return materialVarietiesId
    */
   public java.lang.Long getMaterialVarietiesId() {
		return this.materialVarietiesId;
	}

   /**
    * 设置
    * @param materialVarietiesId
    */
   public void setMaterialVarietiesId(java.lang.Long materialVarietiesId) {
		// Setting the id does not update materialVarietiesName; the two are independent fields and
		// can disagree if only one is set.
		this.materialVarietiesId = materialVarietiesId;
	}
}
