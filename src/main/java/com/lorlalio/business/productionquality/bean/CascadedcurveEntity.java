/*
 * Maps one row of table ejc_productionquality_cascadedcurve to a MyBatis-Plus entity, adding bill,
 * organisation, unit, production ratio and year columns to whatever BaseEntity supplies. Each
 * column is a plain field with a getter and setter and no checks. A list of
 * CascadedcurvedetailEntity rows rides along outside the table and is tied to its children through
 * the name mid, which both classes use.
 */
package com.lorlalio.business.productionquality.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 级配曲线录入
 */
@TableName("ejc_productionquality_cascadedcurve")
public class CascadedcurveEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * This field and the ones below use boxed types, so an unset column stays null instead of
     * reading as 0; no setter in this class rejects null.
     */
    @TableField(value = "bill_state")
    private Integer billState;

    @TableField(value = "org_id")
    private Long orgId;

    @TableField(value = "org_name")
    private String orgName;

    @TableField(value = "unit1_code")
    private String unit1Code;

    @TableField(value = "unit2_code")
    private String unit2Code;

    @TableField(value = "productionratio_id")
    private Long productionratioId;

    @TableField(value = "productionratio_name")
    private String productionratioName;

    @TableField(value = "remark")
    private String remark;

    @TableField(value = "bill_code")
    private String billCode;

    /**
     * The year is kept as text, so sorting or comparing it is lexical: "10" sorts before "9"
     * unless both values have the same number of digits.
     */
    @TableField(value = "annual")
    private String annual;

    @TableField(exist = false)
    @SubEntity(serviceName = "cascadedcurvedetailService",pidName = "mid")
    private List<CascadedcurvedetailEntity> cascadedcurvedetailEntities = new ArrayList<>();

    public Integer getBillState() {
        return billState;
    }

    public void setBillState(Integer billState) {
        this.billState = billState;
    }

    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getUnit1Code() {
        return unit1Code;
    }

    public void setUnit1Code(String unit1Code) {
        this.unit1Code = unit1Code;
    }

    public String getUnit2Code() {
        return unit2Code;
    }

    public void setUnit2Code(String unit2Code) {
        this.unit2Code = unit2Code;
    }

    public Long getProductionratioId() {
        return productionratioId;
    }

    public void setProductionratioId(Long productionratioId) {
        this.productionratioId = productionratioId;
    }

    public String getProductionratioName() {
        return productionratioName;
    }

    public void setProductionratioName(String productionratioName) {
        this.productionratioName = productionratioName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public String getAnnual() {
        return annual;
    }

    public void setAnnual(String annual) {
        this.annual = annual;
    }

    /**
     * The list starts as an empty ArrayList, so it is non-null until
     * setCascadedcurvedetailEntities is passed null; the returned list is the field itself, so a
     * caller's changes show up in this entity.
     */
    public List<CascadedcurvedetailEntity> getCascadedcurvedetailEntities() {
        return cascadedcurvedetailEntities;
    }

    /**
     * Stores the caller's list reference without copying it, so later changes to that list are
     * seen here too.
     */
    public void setCascadedcurvedetailEntities(List<CascadedcurvedetailEntity> cascadedcurvedetailEntities) {
        this.cascadedcurvedetailEntities = cascadedcurvedetailEntities;
    }
}
