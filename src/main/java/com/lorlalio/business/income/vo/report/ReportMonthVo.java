/*
 * Plain holder for one project's monthly report row: project and contract identity, customer,
 * contract amount and received total. It also carries production, cost, profit and profit rate for
 * three spans (year, month and cumulative sum), plus costTotal. Unlike the other report VOs it is
 * not Serializable, and it has no logic: profits and rates are stored as set, never computed from
 * production and cost.
 */
package com.lorlalio.business.income.vo.report;

import java.math.BigDecimal;

public class ReportMonthVo{
    /**
     * Every field is a reference type, so each starts as null; a caller summing the BigDecimal
     * amounts must check for null before calling add.
     */
    private Long          projectId;
    /**
     * createTime is a String, not a date type, so no format is enforced and comparing two values
     * is a text comparison.
     */
    private String        createTime;
    private String        projectName;
    private String        engineeringTypeName;
    private String        projectManagerName;
    private String        contractName;
    private String        customerName;
    private BigDecimal    contractTaxMny;
    /**
     * countMonth is likewise a String; nothing here checks that it matches the month the month
     * figures were taken for.
     */
    private String        countMonth;
    private BigDecimal    sumReceiveMny;
    private BigDecimal    yearProductionTaxMny;
    private BigDecimal    yearCostMny;
    private BigDecimal    yearProfit;
    /**
     * yearProfitRate is stored as given; nothing fixes its scale or whether it is a fraction or a
     * percentage, so whoever fills it and whoever reads it must agree.
     */
    private BigDecimal    yearProfitRate;
    private BigDecimal    monthProductionTaxMny;
    private BigDecimal    monthCostMny;
    private BigDecimal    monthProfit;
    /**
     * The month group mirrors the year group field for field: production, cost, profit and rate.
     */
    private BigDecimal    monthProfitRate;
    private BigDecimal    sumProductionTaxMny;
    private BigDecimal    sumCostMny;
    private BigDecimal    sumProfit;
    /**
     * For example, production 100 and cost 80 give profit 20 only if the filler sets it so;
     * setSumProfit accepts any value.
     */
    private BigDecimal    sumProfitRate;
    /**
     * costTotal is a separate field from sumCostMny and yearCostMny, and the class does not tie it
     * to either.
     */
    private BigDecimal    costTotal;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getEngineeringTypeName() {
        return engineeringTypeName;
    }

    public void setEngineeringTypeName(String engineeringTypeName) {
        this.engineeringTypeName = engineeringTypeName;
    }

    /**
     * Accessor order does not follow field order, which has no effect on behaviour.
     */
    public BigDecimal getCostTotal() {
        return costTotal;
    }

    public void setCostTotal(BigDecimal costTotal) {
        this.costTotal = costTotal;
    }

    public String getProjectManagerName() {
        return projectManagerName;
    }

    public void setProjectManagerName(String projectManagerName) {
        this.projectManagerName = projectManagerName;
    }

    public Long getProjectId() {
        return projectId;
    }

    public void setProjectId(Long projectId) {
        this.projectId = projectId;
    }

    public String getContractName() {
        return contractName;
    }

    public void setContractName(String contractName) {
        this.contractName = contractName;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public BigDecimal getContractTaxMny() {
        return contractTaxMny;
    }

    public void setContractTaxMny(BigDecimal contractTaxMny) {
        this.contractTaxMny = contractTaxMny;
    }

    public String getCountMonth() {
        return countMonth;
    }

    public void setCountMonth(String countMonth) {
        this.countMonth = countMonth;
    }

    public BigDecimal getSumReceiveMny() {
        return sumReceiveMny;
    }

    public void setSumReceiveMny(BigDecimal sumReceiveMny) {
        this.sumReceiveMny = sumReceiveMny;
    }

    public BigDecimal getYearProductionTaxMny() {
        return yearProductionTaxMny;
    }

    public void setYearProductionTaxMny(BigDecimal yearProductionTaxMny) {
        this.yearProductionTaxMny = yearProductionTaxMny;
    }

    public BigDecimal getYearCostMny() {
        return yearCostMny;
    }

    public void setYearCostMny(BigDecimal yearCostMny) {
        this.yearCostMny = yearCostMny;
    }

    public BigDecimal getYearProfit() {
        return yearProfit;
    }

    public void setYearProfit(BigDecimal yearProfit) {
        this.yearProfit = yearProfit;
    }

    public BigDecimal getYearProfitRate() {
        return yearProfitRate;
    }

    public void setYearProfitRate(BigDecimal yearProfitRate) {
        this.yearProfitRate = yearProfitRate;
    }

    public BigDecimal getMonthProductionTaxMny() {
        return monthProductionTaxMny;
    }

    public void setMonthProductionTaxMny(BigDecimal monthProductionTaxMny) {
        this.monthProductionTaxMny = monthProductionTaxMny;
    }

    public BigDecimal getMonthCostMny() {
        return monthCostMny;
    }

    public void setMonthCostMny(BigDecimal monthCostMny) {
        this.monthCostMny = monthCostMny;
    }

    public BigDecimal getMonthProfit() {
        return monthProfit;
    }

    public void setMonthProfit(BigDecimal monthProfit) {
        this.monthProfit = monthProfit;
    }

    public BigDecimal getMonthProfitRate() {
        return monthProfitRate;
    }

    public void setMonthProfitRate(BigDecimal monthProfitRate) {
        this.monthProfitRate = monthProfitRate;
    }

    public BigDecimal getSumProductionTaxMny() {
        return sumProductionTaxMny;
    }

    public void setSumProductionTaxMny(BigDecimal sumProductionTaxMny) {
        this.sumProductionTaxMny = sumProductionTaxMny;
    }

    public BigDecimal getSumCostMny() {
        return sumCostMny;
    }

    public void setSumCostMny(BigDecimal sumCostMny) {
        this.sumCostMny = sumCostMny;
    }

    public BigDecimal getSumProfit() {
        return sumProfit;
    }

    public void setSumProfit(BigDecimal sumProfit) {
        this.sumProfit = sumProfit;
    }

    public BigDecimal getSumProfitRate() {
        return sumProfitRate;
    }

    /**
     * BigDecimal is immutable, so the stored reference cannot be altered through the caller's
     * copy.
     */
    public void setSumProfitRate(BigDecimal sumProfitRate) {
        this.sumProfitRate = sumProfitRate;
    }
}
