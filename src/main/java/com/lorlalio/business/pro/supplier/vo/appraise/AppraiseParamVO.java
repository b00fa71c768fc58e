/*
 * Serializable parameter bundle of nine fields: a rule name, a BigDecimal contract amount and
 * ratio, an Integer day count, a contract type and four further String fields. It only carries
 * values; no field is validated or defaulted, so each getter returns null until its setter runs.
 */
package com.lorlalio.business.pro.supplier.vo.appraise;

import java.io.Serializable;
import java.math.BigDecimal;

public class AppraiseParamVO implements Serializable {

    /**
     * An explicit serialVersionUID means deserialization does not depend on a hash computed from
     * the class shape.
     */
    private static final long serialVersionUID = 1L;

    /**
     * SupplyQueryTypeUtil.get takes a rule name in the same String form and treats only the exact
     * value RULE_A apart from all others.
     */
    private String ruleName;

    private BigDecimal contractMny;

    private BigDecimal settleContractRatio;

    /**
     * This is a boxed Integer, so an unset value is null rather than zero, and unboxing it throws
     * NullPointerException.
     */
    private Integer spaceLastDays;

    private String yearPushDate;

    private String contractType;

    private String subManageFlag;

    private String checkDate;

    private String logicType;

    public String getCheckDate() {
        return checkDate;
    }

    public void setCheckDate(String checkDate) {
        this.checkDate = checkDate;
    }

    public String getSubManageFlag() {
        return subManageFlag;
    }

    public void setSubManageFlag(String subManageFlag) {
        this.subManageFlag = subManageFlag;
    }

    public String getContractType() {
        return contractType;
    }

    public void setContractType(String contractType) {
        this.contractType = contractType;
    }

    public String getYearPushDate() {
        return yearPushDate;
    }

    public void setYearPushDate(String yearPushDate) {
        this.yearPushDate = yearPushDate;
    }

    public Integer getSpaceLastDays() {
        return spaceLastDays;
    }

    public void setSpaceLastDays(Integer spaceLastDays) {
        this.spaceLastDays = spaceLastDays;
    }

    public BigDecimal getContractMny() {
        return contractMny;
    }

    public void setContractMny(BigDecimal contractMny) {
        this.contractMny = contractMny;
    }

    public BigDecimal getSettleContractRatio() {
        return settleContractRatio;
    }

    public void setSettleContractRatio(BigDecimal settleContractRatio) {
        this.settleContractRatio = settleContractRatio;
    }

    public String getRuleName() {
        return ruleName;
    }

    public void setRuleName(String ruleName) {
        this.ruleName = ruleName;
    }

    public String getLogicType() {
        return logicType;
    }

    public void setLogicType(String logicType) {
        this.logicType = logicType;
    }
}
