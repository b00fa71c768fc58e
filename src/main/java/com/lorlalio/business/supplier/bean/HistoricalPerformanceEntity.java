/*
 * Holds one past-project record and maps it onto the ejc_supplier_historical_performance table
 * through MyBatis-Plus, with each field tied to the column named in its @TableField. accessId is
 * the only field that refers to another record, so it is how these rows are tied to an access
 * business record. Every setter stores what it receives, null included, and every getter returns
 * the stored value unchanged, with no check, conversion or default on any field.
 */
package com.lorlalio.business.supplier.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;

/**
 * @ClassName HistoricalPerformanceEntity
 */
@TableName("ejc_supplier_historical_performance")
public class HistoricalPerformanceEntity extends BaseEntity {

    /**
     * Fixed serialization version number, which Java uses only if the class is serializable
     * through BaseEntity; changing it makes earlier serialized forms unreadable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 准入业务id
     */
    @TableField(value = "access_id")
    private Long accessId;

    /**
     * 项目名称
     */
    @TableField(value = "project_name")
    private String projectName;

    /**
     * 项目地址
     */
    @TableField(value = "project_address")
    private String projectAddress;

    /**
     * 合作单位
     */
    @TableField(value = "cooperative_unit")
    private String cooperativeUnit;

    /**
     * 合作内容
     */
    @TableField(value = "cooperative_contents")
    private String cooperativeContents;

    /**
     * 合同金额
     */
    @TableField(value = "contract_mny")
    private BigDecimal contractMny;

    /**
     * 开始时间
     */
    @TableField(value = "start_time")
    private Date startTime;

    /**
     * 结束时间
     */
    @TableField(value = "end_time")
    private Date endTime;

    /**
     * 联系人
     */
    @TableField(value = "link_man")
    private String linkMan;

    /**
     * 联系方式
     */
    @TableField(value = "cellphone")
    private String cellphone;

    public Long getAccessId() {
        return accessId;
    }
    public void setAccessId(Long accessId) {
        this.accessId = accessId;
    }
    public String getProjectName() {
        return projectName;
    }
    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }
    public String getProjectAddress() {
        return projectAddress;
    }
    public void setProjectAddress(String projectAddress) {
        this.projectAddress = projectAddress;
    }
    public String getCooperativeUnit() {
        return cooperativeUnit;
    }
    public void setCooperativeUnit(String cooperativeUnit) {
        this.cooperativeUnit = cooperativeUnit;
    }
    public String getCooperativeContents() {
        return cooperativeContents;
    }
    public void setCooperativeContents(String cooperativeContents) {
        this.cooperativeContents = cooperativeContents;
    }
    /**
     * contractMny is a BigDecimal, so amounts keep exact decimal digits; compare amounts with
     * compareTo, because equals also compares scale, e.g. 100.0 and 100.00 are unequal under
     * equals but compareTo returns 0.
     */
    public BigDecimal getContractMny() {
        return contractMny;
    }
    public void setContractMny(BigDecimal contractMny) {
        this.contractMny = contractMny;
    }
    /**
     * Returns the stored Date object itself and not a copy, so changing it through the result also
     * changes this entity.
     */
    public Date getStartTime() {
        return startTime;
    }
    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }
    /**
     * Nothing here keeps endTime after startTime; either may be null, and they may be set in any
     * order.
     */
    public Date getEndTime() {
        return endTime;
    }
    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }
    public String getLinkMan() {
        return linkMan;
    }
    public void setLinkMan(String linkMan) {
        this.linkMan = linkMan;
    }
    /**
     * cellphone is free text; no format or length is checked before it is stored.
     */
    public String getCellphone() {
        return cellphone;
    }
    public void setCellphone(String cellphone) {
        this.cellphone = cellphone;
    }
}
