/*
 * Carries summary figures for a company or project view. These are contract counts and totals for
 * three contract categories, production and capital amounts by month, year and overall, a
 * production rate, a project count, contract sums, and amounts still waiting for plans or
 * invoices. Labeling and nesting come from name, code, sequence, companyId, projectType and a raw
 * Children list. Every field is set independently, and nothing here derives one value from
 * another.
 */
package com.lorlalio.business.contractbase.home.vo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class ProjectProductionValueVO implements Serializable {
    //合同数量
    private Long cbContractNum;//成本合同
    private Long fbContractNum;//分包合同
    private Long wzcgContractNum;//物资采购合同
    //合同总额
    private BigDecimal cbContractMoney;//成本合同
    private BigDecimal fbContractMoney;//分包合同
    private BigDecimal wzcgContractMoney;//物资采购合同

    //工程汇总
    private BigDecimal productionRate;
    private BigDecimal productionYear;
    private BigDecimal productionTotal;
    private BigDecimal productionMonth;
    /**
     * The capital fields mirror the production fields, each with a year, a month and a total
     * figure.
     */
    private BigDecimal capitalYear;
    private BigDecimal capitalMonth;
    private BigDecimal capitalTotal;
    //项目信息
    private Long projectNum;
    //合同额
    private BigDecimal contractSum;
    /**
     * num is a BigDecimal, whereas projectNum and the contract counts are Long.
     */
    private BigDecimal num;
    //待开计划额
    private BigDecimal planSum;
    /**
     * contractMny, contractSum and taxMny are separate fields, and nothing here keeps them in
     * agreement.
     */
    private BigDecimal contractMny;
    //待开票额
    private BigDecimal checkMny;
    /**
     * orderSum is null until it is set, like every other amount here.
     */
    private BigDecimal orderSum;

    private String name;

    private String projectType;

    /**
     * This is a boxed Long and null until it is set.
     */
    private Long companyId;
    //合同额
    private BigDecimal taxMny;


    /**
     * The raw List accepts elements of any type without checks. Its accessors are named
     * getChildren and setChildren, so tools that read bean properties see it as "children" even
     * though the field is capitalized.
     */
    private List Children;

    /**
     * sequence is a boxed Integer, so it is null until set and must be null-checked before
     * unboxing.
     */
    private Integer sequence;
    private String code;


    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Integer getSequence() {
        return sequence;
    }

    public void setSequence(Integer sequence) {
        this.sequence = sequence;
    }

    public BigDecimal getTaxMny() {
        return taxMny;
    }

    public void setTaxMny(BigDecimal taxMny) {
        this.taxMny = taxMny;
    }

    public List getChildren() {
        return Children;
    }

    /**
     * The caller's list itself is stored, so later changes to that list show up here.
     */
    public void setChildren(List children) {
        Children = children;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public String getName() {
        return name;
    }

    public String getProjectType() {
        return projectType;
    }

    public void setProjectType(String projectType) {
        this.projectType = projectType;
    }

    /**
     * This setter sits apart from getName but pairs with it as the name property.
     */
    public void setName(String name) {
        this.name = name;
    }

    public BigDecimal getCbContractMoney() {
        return cbContractMoney;
    }

    public void setCbContractMoney(BigDecimal cbContractMoney) {
        this.cbContractMoney = cbContractMoney;
    }

    public BigDecimal getFbContractMoney() {
        return fbContractMoney;
    }

    public void setFbContractMoney(BigDecimal fbContractMoney) {
        this.fbContractMoney = fbContractMoney;
    }

    public BigDecimal getWzcgContractMoney() {
        return wzcgContractMoney;
    }

    public void setWzcgContractMoney(BigDecimal wzcgContractMoney) {
        this.wzcgContractMoney = wzcgContractMoney;
    }

    public BigDecimal getProductionRate() {
        return productionRate;
    }

    public void setProductionRate(BigDecimal productionRate) {
        this.productionRate = productionRate;
    }

    public Long getCbContractNum() {
        return cbContractNum;
    }

    public void setCbContractNum(Long cbContractNum) {
        this.cbContractNum = cbContractNum;
    }

    public Long getFbContractNum() {
        return fbContractNum;
    }

    public void setFbContractNum(Long fbContractNum) {
        this.fbContractNum = fbContractNum;
    }

    public Long getWzcgContractNum() {
        return wzcgContractNum;
    }

    public void setWzcgContractNum(Long wzcgContractNum) {
        this.wzcgContractNum = wzcgContractNum;
    }

    public BigDecimal getPlanSum() {
        return planSum;
    }

    public void setPlanSum(BigDecimal planSum) {
        this.planSum = planSum;
    }

    public Long getProjectNum() {
        return projectNum;
    }

    public void setProjectNum(Long projectNum) {
        this.projectNum = projectNum;
    }

    public BigDecimal getContractSum() {
        return contractSum;
    }

    public void setContractSum(BigDecimal contractSum) {
        this.contractSum = contractSum;
    }
    public BigDecimal getProductionYear() {
        return productionYear;
    }

    public void setProductionYear(BigDecimal productionYear) {
        this.productionYear = productionYear;
    }

    public BigDecimal getProductionTotal() {
        return productionTotal;
    }

    public void setProductionTotal(BigDecimal productionTotal) {
        this.productionTotal = productionTotal;
    }

    public BigDecimal getProductionMonth() {
        return productionMonth;
    }

    public void setProductionMonth(BigDecimal productionMonth) {
        this.productionMonth = productionMonth;
    }

    public BigDecimal getCapitalYear() {
        return capitalYear;
    }

    public void setCapitalYear(BigDecimal capitalYear) {
        this.capitalYear = capitalYear;
    }

    public BigDecimal getCapitalMonth() {
        return capitalMonth;
    }

    public void setCapitalMonth(BigDecimal capitalMonth) {
        this.capitalMonth = capitalMonth;
    }

    public BigDecimal getCapitalTotal() {
        return capitalTotal;
    }

    public void setCapitalTotal(BigDecimal capitalTotal) {
        this.capitalTotal = capitalTotal;
    }

    public BigDecimal getContractMny() {
        return contractMny;
    }

    public void setContractMny(BigDecimal contractMny) {
        this.contractMny = contractMny;
    }

    public BigDecimal getCheckMny() {
        return checkMny;
    }

    public void setCheckMny(BigDecimal checkMny) {
        this.checkMny = checkMny;
    }

    public BigDecimal getOrderSum() {
        return orderSum;
    }

    public void setOrderSum(BigDecimal orderSum) {
        this.orderSum = orderSum;
    }

    public BigDecimal getNum() {
        return num;
    }

    public void setNum(BigDecimal num) {
        this.num = num;
    }
}
