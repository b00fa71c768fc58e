/*
 * Maps one row of ejc_supplier_risk_tax_violation for MyBatis-Plus, binding each field to its
 * column through an explicit @TableField name and passing values unchanged through getters and
 * setters. MatSupplierRiskTaxViolationEntity maps the same table with the same columns, so both
 * classes change together.
 */
package com.lorlalio.business.zdssupplier.material.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;

/**
 * 供应商风险信息-税务违法
 *
 */
@TableName("ejc_supplier_risk_tax_violation")
public class MatSupplierAccessRiskTaxViolationEntity extends BaseEntity {

    /**
     * Pinned serialization version; being static, it is never mapped to a column.
     */
    private static final long serialVersionUID = 1L;

    /** 主表id */
    @TableField(value = "pid")
    private Long pid;

    /** 主表编码 */
    @TableField(value = "main_code")
    private String mainCode;

    /** 主表类型 */
    @TableField(value = "main_type")
    private String mainType;

    /** 数据状态 */
    @TableField(value = "data_state")
    private String dataState;

    /** 发布时间 */
    @TableField(value = "publish_time")
    private Date publishTime;

    /** 案件类型 */
    @TableField(value = "case_type")
    private String caseType;

    /** 部门 */
    @TableField(value = "department")
    private String department;

    /** 纳税人名称 */
    @TableField(value = "taxpayer_name")
    private String taxpayerName;

    /** 来源id */
    @TableField(value = "source_id")
    private String sourceId;

    /**
     * Boxed parent id, null until set or loaded, so check it before unboxing to long.
     */
    public Long getPid() {
        return pid;
    }

    public void setPid(Long pid) {
        this.pid = pid;
    }

    public String getMainCode() {
        return mainCode;
    }

    public void setMainCode(String mainCode) {
        this.mainCode = mainCode;
    }

    public String getMainType() {
        return mainType;
    }

    public void setMainType(String mainType) {
        this.mainType = mainType;
    }

    public String getDataState() {
        return dataState;
    }

    public void setDataState(String dataState) {
        this.dataState = dataState;
    }

    /**
     * Reads the publish_time column, where the dishonest-person and restrictive-order tables use
     * publish_date; the Date returned is the stored object, not a copy.
     */
    public Date getPublishTime() {
        return publishTime;
    }

    /**
     * Stores the caller's Date reference as is.
     */
    public void setPublishTime(Date publishTime) {
        this.publishTime = publishTime;
    }

    /**
     * The case type is free text here; this class enforces no set of allowed values.
     */
    public String getCaseType() {
        return caseType;
    }

    public void setCaseType(String caseType) {
        this.caseType = caseType;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getTaxpayerName() {
        return taxpayerName;
    }

    public void setTaxpayerName(String taxpayerName) {
        this.taxpayerName = taxpayerName;
    }

    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }
}
