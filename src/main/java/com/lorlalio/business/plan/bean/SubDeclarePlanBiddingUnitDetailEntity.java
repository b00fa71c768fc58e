/*
 * Maps one row of ejc_prosub_sub_declare_plan_bidding_unit_detail through MyBatis-Plus, holding a
 * bidding unit, its supplier code, responsible person, qualification and memo against a plan id.
 * Every accessor reads or writes one field directly with no checks, so several rows can carry the
 * same planId and nothing here rejects a duplicate unit.
 */
package com.lorlalio.business.plan.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

@TableName("ejc_prosub_sub_declare_plan_bidding_unit_detail")
public class SubDeclarePlanBiddingUnitDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * 分包计划id
     */
    @TableField(value = "plan_id")
    private Long planId;

    /**
     * 拟招标单位id
     */
    @TableField(value = "bidding_unit_id")
    private Long biddingUnitId;

    /**
     * 拟招单位名称
     */
    @TableField(value = "bidding_unit_name")
    private String biddingUnitName;

    /**
     * 供应商编码
     */
    @TableField(value = "supplier_code")
    private String supplierCode;

    /**
     * 实际负责人id
     */
    @TableField(value = "actual_responsible_person_id")
    private Long actualResponsiblePersonId;

    /**
     * 实际负责人名称
     */
    @TableField(value = "actual_responsible_person_name")
    private String actualResponsiblePersonName;

    /**
     * 资质
     */
    @TableField(value = "qualification")
    private String qualification;

    /**
     * 备注
     */
    @TableField(value = "memo")
    private String memo;


    public Long getPlanId() {
        return planId;
    }

    public void setPlanId(Long planId) {
        this.planId = planId;
    }

    public Long getBiddingUnitId() {
        return biddingUnitId;
    }

    /**
     * Id and name are separate columns: setting the id leaves biddingUnitName untouched, so a
     * changed unit needs both written.
     */
    public void setBiddingUnitId(Long biddingUnitId) {
        this.biddingUnitId = biddingUnitId;
    }

    public String getBiddingUnitName() {
        return biddingUnitName;
    }

    public void setBiddingUnitName(String biddingUnitName) {
        this.biddingUnitName = biddingUnitName;
    }

    public String getSupplierCode() {
        return supplierCode;
    }

    public void setSupplierCode(String supplierCode) {
        this.supplierCode = supplierCode;
    }

    public Long getActualResponsiblePersonId() {
        return actualResponsiblePersonId;
    }

    /**
     * The person's id and name are stored apart in the same way and are not kept in step by this
     * class.
     */
    public void setActualResponsiblePersonId(Long actualResponsiblePersonId) {
        this.actualResponsiblePersonId = actualResponsiblePersonId;
    }

    public String getActualResponsiblePersonName() {
        return actualResponsiblePersonName;
    }

    public void setActualResponsiblePersonName(String actualResponsiblePersonName) {
        this.actualResponsiblePersonName = actualResponsiblePersonName;
    }

    public String getQualification() {
        return qualification;
    }

    public void setQualification(String qualification) {
        this.qualification = qualification;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }
}
