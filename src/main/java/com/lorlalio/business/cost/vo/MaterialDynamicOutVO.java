package com.lorlalio.business.cost.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Output row with the same property names and types as MaterialDynamicInVO. It covers opening
 * stock, this period's purchases, consumption and outgoing change, and closing stock, each as
 * money, quantity and unit price. The class holds no logic: every value reads back exactly as it
 * was last set, or null if it was never set.
 */
public class MaterialDynamicOutVO extends BaseVO {
   /**
    * Instances serialized under one value of this constant fail to deserialize once it changes, so
    * keep it fixed while that form must stay readable.
    */
   private static final long serialVersionUID = 1L;
   /**
    * 日期
    */
   private Date date;
   /**
    * 材料
    */
   private Long materialId;
   /**
    * 材料名称
    */
   private String materialName;
   /**
    * 期初库存金额
    */
   private BigDecimal startInventoryAccount;
   /**
    * 期初库存数量
    */
   private BigDecimal startInventoryAmount;
   /**
    * 期初库存单价
    */
   private BigDecimal startInventoryPrice;
   /**
    * 本期购进金额
    */
   private BigDecimal thisBuyAccount;
   /**
    * 本期购进数量
    */
   private BigDecimal thisBuyAmount;
   /**
    * 本期购进单价
    */
   private BigDecimal thisBuyPrice;
   /**
    * 本期耗用金额
    */
   private BigDecimal thisConsumeAccount;
   /**
    * 本期耗用数量
    */
   private BigDecimal thisConsumeAmount;
   /**
    * 本期耗用单价
    */
   private BigDecimal thisConsumePrice;
   /**
    * 本期出库金额
    */
   private BigDecimal thisChangeAccount;
   /**
    * 本期出库数量
    */
   private BigDecimal thisChangeAmount;
   /**
    * 本期出库单价
    */
   private BigDecimal thisChangePrice;
   /**
    * 期末库存金额
    */
   private BigDecimal endInventoryAccount;
   /**
    * 期末库存数量
    */
   private BigDecimal endInventoryAmount;
   /**
    * 期末库存单价
    */
   private BigDecimal endInventoryPrice;
   /**
    * 状态
    */
   private Integer billState;
   /**
    * 所属组织
    */
   private Long orgId;
   /**
    * 所属组织名称
    */
   private String orgName;
   /**
    * 材料种类
    */
   private String materialVarietiesName;
   /**
    * 材料种类
    */
   private Long materialVarietiesId;

   /**
    * 获取 日期
    *
    * @return date
    */
   public Date getDate() {
      // Returns the stored Date object itself, so a caller that changes it changes this row.
      return this.date;
   }

   /**
    * 设置 日期
    *
    * @param date
    */
   public void setDate(Date date) {
      // Keeps the caller's Date without copying it. Later changes the caller makes to that object
      // show up here.
      this.date = date;
   }

   /**
    * 获取 材料
    *
    * @return materialId
    */
   public Long getMaterialId() {
      return this.materialId;
   }

   /**
    * 设置 材料
    *
    * @param materialId
    */
   public void setMaterialId(Long materialId) {
      this.materialId = materialId;
   }

   /**
    * 获取 材料名称
    *
    * @return materialName
    */
   public String getMaterialName() {
      return this.materialName;
   }

   /**
    * 设置 材料名称
    *
    * @param materialName
    */
   public void setMaterialName(String materialName) {
      this.materialName = materialName;
   }

   /**
    * 获取 期初库存金额
    *
    * @return startInventoryAccount
    */
   public BigDecimal getStartInventoryAccount() {
      return this.startInventoryAccount;
   }

   /**
    * 设置 期初库存金额
    *
    * @param startInventoryAccount
    */
   public void setStartInventoryAccount(BigDecimal startInventoryAccount) {
      // Account is the money figure and Amount is the quantity, as the field comments state. The
      // two are easy to swap because "amount" often means money in English.
      this.startInventoryAccount = startInventoryAccount;
   }

   /**
    * 获取 期初库存数量
    *
    * @return startInventoryAmount
    */
   public BigDecimal getStartInventoryAmount() {
      return this.startInventoryAmount;
   }

   /**
    * 设置 期初库存数量
    *
    * @param startInventoryAmount
    */
   public void setStartInventoryAmount(BigDecimal startInventoryAmount) {
      this.startInventoryAmount = startInventoryAmount;
   }

   /**
    * 获取 期初库存单价
    *
    * @return startInventoryPrice
    */
   public BigDecimal getStartInventoryPrice() {
      return this.startInventoryPrice;
   }

   /**
    * 设置 期初库存单价
    *
    * @param startInventoryPrice
    */
   public void setStartInventoryPrice(BigDecimal startInventoryPrice) {
      // The unit price is stored on its own. Setting money 60 and quantity 10 does not make it 6.
      // It keeps whatever was last set.
      this.startInventoryPrice = startInventoryPrice;
   }

   /**
    * 获取 本期购进金额
    *
    * @return thisBuyAccount
    */
   public BigDecimal getThisBuyAccount() {
      return this.thisBuyAccount;
   }

   /**
    * 设置 本期购进金额
    *
    * @param thisBuyAccount
    */
   public void setThisBuyAccount(BigDecimal thisBuyAccount) {
      // BigDecimal is immutable, so storing the caller's instance lets no later change leak in.
      // Compare these values with compareTo, since equals treats 2.0 and 2.00 as different.
      this.thisBuyAccount = thisBuyAccount;
   }

   /**
    * 获取 本期购进数量
    *
    * @return thisBuyAmount
    */
   public BigDecimal getThisBuyAmount() {
      return this.thisBuyAmount;
   }

   /**
    * 设置 本期购进数量
    *
    * @param thisBuyAmount
    */
   public void setThisBuyAmount(BigDecimal thisBuyAmount) {
      this.thisBuyAmount = thisBuyAmount;
   }

   /**
    * 获取 本期购进单价
    *
    * @return thisBuyPrice
    */
   public BigDecimal getThisBuyPrice() {
      return this.thisBuyPrice;
   }

   /**
    * 设置 本期购进单价
    *
    * @param thisBuyPrice
    */
   public void setThisBuyPrice(BigDecimal thisBuyPrice) {
      this.thisBuyPrice = thisBuyPrice;
   }

   /**
    * 获取 本期耗用金额
    *
    * @return thisConsumeAccount
    */
   public BigDecimal getThisConsumeAccount() {
      return this.thisConsumeAccount;
   }

   /**
    * 设置 本期耗用金额
    *
    * @param thisConsumeAccount
    */
   public void setThisConsumeAccount(BigDecimal thisConsumeAccount) {
      this.thisConsumeAccount = thisConsumeAccount;
   }

   /**
    * 获取 本期耗用数量
    *
    * @return thisConsumeAmount
    */
   public BigDecimal getThisConsumeAmount() {
      return this.thisConsumeAmount;
   }

   /**
    * 设置 本期耗用数量
    *
    * @param thisConsumeAmount
    */
   public void setThisConsumeAmount(BigDecimal thisConsumeAmount) {
      this.thisConsumeAmount = thisConsumeAmount;
   }

   /**
    * 获取 本期耗用单价
    *
    * @return thisConsumePrice
    */
   public BigDecimal getThisConsumePrice() {
      return this.thisConsumePrice;
   }

   /**
    * 设置 本期耗用单价
    *
    * @param thisConsumePrice
    */
   public void setThisConsumePrice(BigDecimal thisConsumePrice) {
      this.thisConsumePrice = thisConsumePrice;
   }

   /**
    * 获取 本期出库金额
    *
    * @return thisChangeAccount
    */
   public BigDecimal getThisChangeAccount() {
      return this.thisChangeAccount;
   }

   /**
    * 设置 本期出库金额
    *
    * @param thisChangeAccount
    */
   public void setThisChangeAccount(BigDecimal thisChangeAccount) {
      this.thisChangeAccount = thisChangeAccount;
   }

   /**
    * 获取 本期出库数量
    *
    * @return thisChangeAmount
    */
   public BigDecimal getThisChangeAmount() {
      return this.thisChangeAmount;
   }

   /**
    * 设置 本期出库数量
    *
    * @param thisChangeAmount
    */
   public void setThisChangeAmount(BigDecimal thisChangeAmount) {
      this.thisChangeAmount = thisChangeAmount;
   }

   /**
    * 获取 本期出库单价
    *
    * @return thisChangePrice
    */
   public BigDecimal getThisChangePrice() {
      return this.thisChangePrice;
   }

   /**
    * 设置 本期出库单价
    *
    * @param thisChangePrice
    */
   public void setThisChangePrice(BigDecimal thisChangePrice) {
      this.thisChangePrice = thisChangePrice;
   }

   /**
    * 获取 期末库存金额
    *
    * @return endInventoryAccount
    */
   public BigDecimal getEndInventoryAccount() {
      return this.endInventoryAccount;
   }

   /**
    * 设置 期末库存金额
    *
    * @param endInventoryAccount
    */
   public void setEndInventoryAccount(BigDecimal endInventoryAccount) {
      // The closing figures are not derived from the opening and period figures. Nothing here
      // checks that they agree.
      this.endInventoryAccount = endInventoryAccount;
   }

   /**
    * 获取 期末库存数量
    *
    * @return endInventoryAmount
    */
   public BigDecimal getEndInventoryAmount() {
      return this.endInventoryAmount;
   }

   /**
    * 设置 期末库存数量
    *
    * @param endInventoryAmount
    */
   public void setEndInventoryAmount(BigDecimal endInventoryAmount) {
      this.endInventoryAmount = endInventoryAmount;
   }

   /**
    * 获取 期末库存单价
    *
    * @return endInventoryPrice
    */
   public BigDecimal getEndInventoryPrice() {
      return this.endInventoryPrice;
   }

   /**
    * 设置 期末库存单价
    *
    * @param endInventoryPrice
    */
   public void setEndInventoryPrice(BigDecimal endInventoryPrice) {
      this.endInventoryPrice = endInventoryPrice;
   }

   /**
    * 获取 状态
    *
    * @return billState
    */
   public Integer getBillState() {
      return this.billState;
   }

   /**
    * 设置 状态
    *
    * @param billState
    */
   public void setBillState(Integer billState) {
      // Integer, so null means no state was set. This class gives the numeric values no meaning.
      this.billState = billState;
   }

   /**
    * 获取 所属组织
    *
    * @return orgId
    */
   public Long getOrgId() {
      return this.orgId;
   }

   /**
    * 设置 所属组织
    *
    * @param orgId
    */
   public void setOrgId(Long orgId) {
      this.orgId = orgId;
   }

   /**
    * 获取 所属组织名称
    *
    * @return orgName
    */
   public String getOrgName() {
      return this.orgName;
   }

   /**
    * 设置 所属组织名称
    *
    * @param orgName
    */
   public void setOrgName(String orgName) {
      this.orgName = orgName;
   }

   /**
    * 获取 材料种类
    *
    * @return materialVarietiesName
    */
   public String getMaterialVarietiesName() {
      return this.materialVarietiesName;
   }

   /**
    * 设置 材料种类
    *
    * @param materialVarietiesName
    */
   public void setMaterialVarietiesName(String materialVarietiesName) {
      // The name and the id both carry the comment 材料种类 but are set separately. Nothing keeps them
      // consistent with each other.
      this.materialVarietiesName = materialVarietiesName;
   }

   /**
    * 获取 材料种类
    *
    * @return materialVarietiesId
    */
   public Long getMaterialVarietiesId() {
      return this.materialVarietiesId;
   }

   /**
    * 设置 材料种类
    *
    * @param materialVarietiesId
    */
   public void setMaterialVarietiesId(Long materialVarietiesId) {
      this.materialVarietiesId = materialVarietiesId;
   }
}
