/*
 * Maps one row of the table ejc_change_budgetmanage_quotaanalysisdetail onto a mutable Java object
 * for MyBatis-Plus. The class annotation names the table, and each @TableField names the column
 * its field is read from and written to. The class has no logic of its own: callers fill it
 * through setters and read it through getters. Every field is a wrapper or reference type, so any
 * column left unset stays null.
 */
package com.lorlalio.business.bedget.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

@TableName("ejc_change_budgetmanage_quotaanalysisdetail")
public class ChangeQuotaanalysisdetailEntity extends BaseEntity {

   /**
    * Fixed serialization version id; changing it makes instances serialized under the old value
    * fail to deserialize.
    */
   private static final long serialVersionUID = 1L;
   @TableField(value = "change_quotaanalysis_id")
   private Long changeQuotaanalysisId;
   @TableField(value = "stor_code")
   private String storCode;
   @TableField(value = "name")
   private String name;
   @TableField(value = "unit")
   private String unit;
   @TableField(value = "tender_project_number")
   private Double tenderProjectNumber;
   @TableField(value = "build_area")
   private Double buildArea;
   @TableField(value = "tender_target")
   private BigDecimal tenderTarget;
   @TableField(value = "norm_target")
   private BigDecimal normTarget;
   @TableField(value = "memo")
   private String memo;

   @TableField(value = "bill_state")
   private Integer billState;

   @TableField(value = "change_id")
   private Long changeId;

   @TableField(value = "change_state")
   private String changeState;

   public Long getChangeQuotaanalysisId() {
      return changeQuotaanalysisId;
   }

   public void setChangeQuotaanalysisId(Long changeQuotaanalysisId) {
      this.changeQuotaanalysisId = changeQuotaanalysisId;
   }

   public String getStorCode() {
      return storCode;
   }

   public void setStorCode(String storCode) {
      this.storCode = storCode;
   }

   public String getName() {
      return name;
   }

   public void setName(String name) {
      this.name = name;
   }

   public String getUnit() {
      return unit;
   }

   public void setUnit(String unit) {
      this.unit = unit;
   }

   public Double getTenderProjectNumber() {
      return tenderProjectNumber;
   }

   public void setTenderProjectNumber(Double tenderProjectNumber) {
      this.tenderProjectNumber = tenderProjectNumber;
   }

   public Double getBuildArea() {
      return buildArea;
   }

   public void setBuildArea(Double buildArea) {
      this.buildArea = buildArea;
   }

   public BigDecimal getTenderTarget() {
      return tenderTarget;
   }

   public void setTenderTarget(BigDecimal tenderTarget) {
      this.tenderTarget = tenderTarget;
   }

   public BigDecimal getNormTarget() {
      return normTarget;
   }

   public void setNormTarget(BigDecimal normTarget) {
      this.normTarget = normTarget;
   }

   public String getMemo() {
      return memo;
   }

   public void setMemo(String memo) {
      this.memo = memo;
   }

   public Integer getBillState() {
      return billState;
   }

   public void setBillState(Integer billState) {
      this.billState = billState;
   }

   public Long getChangeId() {
      return changeId;
   }

   public void setChangeId(Long changeId) {
      this.changeId = changeId;
   }

   public String getChangeState() {
      return changeState;
   }

   public void setChangeState(String changeState) {
      this.changeState = changeState;
   }
}
