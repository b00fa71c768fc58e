/*
 * Data holder extending BaseVO that ties a notice to a contract. It holds two Long notice ids, the
 * contract's String id, name and code, and the contract's tax-inclusive total as a BigDecimal.
 */
package com.lorlalio.business.sync.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;

public class OddRedirectVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    /**
     * infoId and oddId are separate Long fields that are set independently, and nothing here
     * requires them to match.
     */
    private Long infoId;//通知单id

    /**
     * The contract id is a String, while the notice ids are Long.
     */
    private String contractId;//合同id

    private String contractName;//合同名称

    /**
     * The amount is kept exact as a BigDecimal and is null when unset.
     */
    private BigDecimal mny;//合同含税总价

    private String contractCode;//合同编号

    private Long oddId;//通知单主键id

    public Long getInfoId() {
        return infoId;
    }

    public void setInfoId(Long infoId) {
        this.infoId = infoId;
    }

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

    public BigDecimal getMny() {
        return mny;
    }

    public void setMny(BigDecimal mny) {
        this.mny = mny;
    }

    public String getContractCode() {
        return contractCode;
    }

    public void setContractCode(String contractCode) {
        this.contractCode = contractCode;
    }

    public Long getOddId() {
        return oddId;
    }

    public void setOddId(Long oddId) {
        this.oddId = oddId;
    }
}
