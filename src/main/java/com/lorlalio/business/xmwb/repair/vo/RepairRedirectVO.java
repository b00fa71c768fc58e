/*
 * Holds one redirect record: a problem-list item id, a supplier contract's id, name, code and
 * amount, a completion visa id, a write-back flag and the subcontractor name. RepairInfoVO keeps a
 * list of these, and the values are only stored.
 */
package com.lorlalio.business.xmwb.repair.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;

/**
 * 重定向记录
 */
public class RepairRedirectVO extends BaseVO {
    private static final long serialVersionUID = 1L;

    /**
     * 问题清单id
     */
    private Long infoId;

    /**
     * 分供商关联合同
     */
    private String contractId;

    /**
     * 合同名称
     */
    private String contractName;

    /**
     * 合同金额
     */
    private BigDecimal mny;

    /**
     * 合同编码
     */
    private String contractCode;

    /**
     * 完工签证ID
     */
    private Long repairId;

    /**
     * 是否回写NC标记
     */
    private Integer redirectNcFlag;
    /**
     * 分包单位名称
     */
    private String suppliername;

    /**
     * Boxed Long, so an unset link reads as null rather than 0.
     */
    public Long getInfoId() {
        return infoId;
    }

    public void setInfoId(Long infoId) {
        this.infoId = infoId;
    }

    /**
     * The contract id is a String while infoId and repairId are Long, so comparing it with numeric
     * ids needs a conversion.
     */
    public String getContractId() {
        return contractId;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    public String getContractName() {
        return contractName;
    }

    public void setContractName(String contractName) {
        this.contractName = contractName;
    }

    public String getContractCode() {
        return contractCode;
    }

    public void setContractCode(String contractCode) {
        this.contractCode = contractCode;
    }

    /**
     * Contract amount as stored, null when unset; code that sums several records must handle null
     * before calling add.
     */
    public BigDecimal getMny() {
        return mny;
    }

    public void setMny(BigDecimal mny) {
        this.mny = mny;
    }

    public Long getRepairId() {
        return repairId;
    }

    public void setRepairId(Long repairId) {
        this.repairId = repairId;
    }

    /**
     * Boxed Integer, null when unset; no values for it are defined in this class.
     */
    public Integer getRedirectNcFlag() {
        return redirectNcFlag;
    }

    public void setRedirectNcFlag(Integer redirectNcFlag) {
        this.redirectNcFlag = redirectNcFlag;
    }

    public String getSuppliername() {
        return suppliername;
    }

    public void setSuppliername(String suppliername) {
        this.suppliername = suppliername;
    }
}
