/*
 * Carries the outcome of a contract's check-pricing lookup as plain data: a cumulative check
 * amount, the contract id and two Integer flags, a Boolean flag, the contract tax amount, a rate,
 * and the related check, reconciliation and difference records as lists. It holds no logic. Each
 * getter returns the stored reference and each setter replaces it, so the lists are shared with
 * whoever set them rather than copied. Every field except addFlag starts as null.
 */
package com.lorlalio.business.promaterial.contract.vo;

import com.lorlalio.business.promaterial.check.vo.CheckVO;
import com.lorlalio.business.promaterial.different.vo.DifferentVO;
import com.lorlalio.business.promaterial.reconciliation.vo.ReconciliationVO;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.List;

/**
 * 验工计价:合同关联交易Result标识VO
 */
public class ContractCheckResultVO extends BaseVO {

    /**
     * Used by Java serialization as the class version, so changing it makes instances serialized
     * earlier fail to load.
     */
    private static final long serialVersionUID = 1L;

    //累计验工金额
    private BigDecimal totalCheckMny;
    //合同id
    private Long contractId;
    //合同类型标识
    private Integer contractFlag;
    //新增类型
    private Integer addType;
    //是否判断标识
    private Boolean addFlag = false;

    /**
     * 验工计价
     */
    private List<CheckVO> checkList;

    /**
     * 对账
     */
    private List<ReconciliationVO> reconciliationVOList;

    /**
     * 差异表
     */
    private List<DifferentVO> differentVOList;

    private BigDecimal contractTaxMny;

    /**
     * Stored exactly as given, and nothing here derives it from totalCheckMny or contractTaxMny,
     * so its scale and its consistency with them depend on the caller.
     */
    private BigDecimal checkRate;

    public BigDecimal getContractTaxMny() {
        return contractTaxMny;
    }

    public void setContractTaxMny(BigDecimal contractTaxMny) {
        this.contractTaxMny = contractTaxMny;
    }

    public BigDecimal getCheckRate() {
        return checkRate;
    }

    public void setCheckRate(BigDecimal checkRate) {
        this.checkRate = checkRate;
    }

    public BigDecimal getTotalCheckMny() {
        return totalCheckMny;
    }

    public void setTotalCheckMny(BigDecimal totalCheckMny) {
        this.totalCheckMny = totalCheckMny;
    }
    public Long getContractId() {
        return contractId;
    }
    public void setContractId(Long contractId) {
        this.contractId = contractId;
    }
    public Integer getContractFlag() {
        return contractFlag;
    }

    public void setContractFlag(Integer contractFlag) {
        this.contractFlag = contractFlag;
    }

    public Integer getAddType() {
        return addType;
    }

    public void setAddType(Integer addType) {
        this.addType = addType;
    }

    /**
     * Starts as false, but setAddFlag accepts null, so callers that unbox the result to boolean
     * can throw NullPointerException.
     */
    public Boolean getAddFlag() {
        return addFlag;
    }

    public void setAddFlag(Boolean addFlag) {
        this.addFlag = addFlag;
    }

    public List<CheckVO> getCheckList() {
        return checkList;
    }

    public void setCheckList(List<CheckVO> checkList) {
        this.checkList = checkList;
    }

    /**
     * Returns null until setReconciliationVOList runs; the list returned is the stored one, so
     * adding to it changes this object's contents.
     */
    public List<ReconciliationVO> getReconciliationVOList() {
        return reconciliationVOList;
    }

    public void setReconciliationVOList(List<ReconciliationVO> reconciliationVOList) {
        this.reconciliationVOList = reconciliationVOList;
    }

    public List<DifferentVO> getDifferentVOList() {
        return differentVOList;
    }

    public void setDifferentVOList(List<DifferentVO> differentVOList) {
        this.differentVOList = differentVOList;
    }
}
