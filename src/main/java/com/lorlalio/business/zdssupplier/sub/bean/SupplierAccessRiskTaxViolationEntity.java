/*
 * Holds one tax-violation risk entry, which MyBatis-Plus maps onto ejc_supplier_risk_tax_violation
 * with each field bound to its @TableField column. pid and mainCode link the entry to its main
 * record, mainType names the supplier party, and dataState flags deletion as text. The penalty
 * type, department, taxpayer and publish time describe the violation. Accessors pass values
 * straight through.
 */
package com.lorlalio.business.zdssupplier.sub.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;

/**
 * The table name comes from this annotation, not from the class name.
 */
@TableName("ejc_supplier_risk_tax_violation")
public class SupplierAccessRiskTaxViolationEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;
    /**
     * 主表id
     */
    @TableField(value = "pid")
    private Long pid;
    /**主表code*/
    @TableField(value = "main_code")
    private String mainCode;
    /**主体类型：1-供应商，2-供应商法人,3-供应商实控人,4-一社法人,5-一社实控人,6-二社法人,7-二社实控人*/
    @TableField(value = "main_type")
    private String mainType;
    /**0—正常，1—删除*/
    @TableField(value = "data_state")
    private String dataState;
    /**发布时间*/
    @TableField(value = "publish_time")
    private Date publishTime;
    /**处罚类型*/
    @TableField(value = "case_type")
    private String caseType;
    /**主管部门*/
    @TableField(value = "department")
    private String department;
    /**纳税人姓名*/
    @TableField(value = "taxpayer_name")
    private String taxpayerName;
    /**
     * 来源数据id
     */
    @TableField(value = "source_id")
    private String sourceId;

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

    /**
     * Uses the same String codes "1" to "7" as the other risk classes, so it is compared as text.
     */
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
     * This field is named publishTime and maps to publish_time, unlike publishDate in the other
     * two risk classes, so code reading dates from all three cannot use one accessor name.
     */
    public Date getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(Date publishTime) {
        this.publishTime = publishTime;
    }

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

    /**
     * taxpayerName is plain text, and this class has no ID column like cardNum or the restrict
     * ids, so an entry links back only through pid and mainCode.
     */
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
