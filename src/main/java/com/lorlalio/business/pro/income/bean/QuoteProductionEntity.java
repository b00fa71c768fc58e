/*
 * Maps rows of ejc_income_quote_production to objects through MyBatis-Plus, with @TableName naming
 * the table and each @TableField a column. It holds total amounts and outsourced amounts, each
 * both with and without tax, plus free-text period and memo fields and the id of the production it
 * refers to. The accessors only read and write fields, so no amount here is computed or checked
 * against another.
 */
package com.lorlalio.business.pro.income.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

/**
 * 商务拓展引用生产责任
 *
 */
@TableName("ejc_income_quote_production")
public class QuoteProductionEntity extends BaseEntity {

    /**
     * Java serialization compares this value on reading, so changing it breaks deserialization of
     * instances written earlier.
     */
    private static final long serialVersionUID = 1L;

    //责任编号
    @TableField("production_code")
    private String productionCode;

    //所属合同
    @TableField("pid")
    private Long pid;

    //总金额（无税）
    @TableField("production_mny")
    private BigDecimal productionMny;

    //总金额（含税）
    @TableField("production_tax_mny")
    private BigDecimal productionTaxMny;

    //经办人
    @TableField("employee_id")
    private Long employeeId;

    //经办人
    @TableField("employee_name")
    private String employeeName;
    //备注
    @TableField(value = "memo")
    private String memo;

    //责任周期
    @TableField(value = "production_period")
    private String productionPeriod;

    //外包金额（无税）
    @TableField(value = "production_in_mny")
    private BigDecimal productionInMny;

    //外包金额（含税）
    @TableField(value = "production_in_tax_mny")
    private BigDecimal productionInTaxMny;

    //引用的生产责任
    @TableField(value = "production_id")
    private Long productionId;

    public String getProductionCode() {
        return productionCode;
    }

    public void setProductionCode(String productionCode) {
        this.productionCode = productionCode;
    }

    public Long getPid() {
        return pid;
    }

    public void setPid(Long pid) {
        this.pid = pid;
    }

    public BigDecimal getProductionMny() {
        return productionMny;
    }

    /**
     * productionMny and productionTaxMny are set independently, and neither setter recalculates
     * the other.
     */
    public void setProductionMny(BigDecimal productionMny) {
        this.productionMny = productionMny;
    }

    public BigDecimal getProductionTaxMny() {
        return productionTaxMny;
    }

    public void setProductionTaxMny(BigDecimal productionTaxMny) {
        this.productionTaxMny = productionTaxMny;
    }

    public Long getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(Long employeeId) {
        this.employeeId = employeeId;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public String getMemo() {
        return memo;
    }

    /**
     * The memo is free text with no length or content check here.
     */
    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getProductionPeriod() {
        return productionPeriod;
    }

    /**
     * The period is held as a plain String, so no date format or range is enforced by this class.
     */
    public void setProductionPeriod(String productionPeriod) {
        this.productionPeriod = productionPeriod;
    }

    public BigDecimal getProductionInMny() {
        return productionInMny;
    }

    /**
     * No check ties productionInMny to productionMny, so any pair of values is accepted, including
     * an outsourced amount above the total.
     */
    public void setProductionInMny(BigDecimal productionInMny) {
        this.productionInMny = productionInMny;
    }

    public BigDecimal getProductionInTaxMny() {
        return productionInTaxMny;
    }

    public void setProductionInTaxMny(BigDecimal productionInTaxMny) {
        this.productionInTaxMny = productionInTaxMny;
    }

    public Long getProductionId() {
        return productionId;
    }

    /**
     * Only the id is stored; this class does not load the referenced record, and none of its
     * amounts are filled or refreshed from it.
     */
    public void setProductionId(Long productionId) {
        this.productionId = productionId;
    }
}
