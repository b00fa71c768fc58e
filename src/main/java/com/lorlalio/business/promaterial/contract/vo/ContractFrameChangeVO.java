/*
 * Holds one contract change entry: the new contract's id, the source contract's id, bill code and
 * contract code, the tax amounts before and after, and the version number. It mirrors the fields
 * that ContractFrameServiceImpl sets on ContractFrameChangeEntity when a contract with a
 * changeVersion above 1 is saved.
 */
package com.lorlalio.business.promaterial.contract.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;

/**
 * This is a plain bean with no validation, so any field may be null. The amounts are BigDecimal so
 * that money values keep their exact decimal digits.
 */
public class ContractFrameChangeVO extends BaseVO {
	private static final long serialVersionUID = 1L;
	/**合同主文件id
	 */
	private Long contractFrameId;
	/**调整前金额
	 */
	private BigDecimal beforeMny;
	/**调整后金额
	 */
	private BigDecimal afterMny;
	/**源单id
	 */
	private Long sourceId;
	/**源单编码
	 */
	private String sourceBillCode;
	/**源单合同编码
	 */
	private String sourceContractCode;
	/**变更/续签
	 */
	private Integer changeVersion;

	public Long getContractFrameId() {
		return contractFrameId;
	}

	public void setContractFrameId(Long contractFrameId) {
		this.contractFrameId = contractFrameId;
	}

	public BigDecimal getBeforeMny() {
		return beforeMny;
	}

	public void setBeforeMny(BigDecimal beforeMny) {
		this.beforeMny = beforeMny;
	}

	public BigDecimal getAfterMny() {
		return afterMny;
	}

	public void setAfterMny(BigDecimal afterMny) {
		this.afterMny = afterMny;
	}

	public Long getSourceId() {
		return sourceId;
	}

	public void setSourceId(Long sourceId) {
		this.sourceId = sourceId;
	}

	public String getSourceBillCode() {
		return sourceBillCode;
	}

	public void setSourceBillCode(String sourceBillCode) {
		this.sourceBillCode = sourceBillCode;
	}

	public String getSourceContractCode() {
		return sourceContractCode;
	}

	public void setSourceContractCode(String sourceContractCode) {
		this.sourceContractCode = sourceContractCode;
	}

	public Integer getChangeVersion() {
		return changeVersion;
	}

	public void setChangeVersion(Integer changeVersion) {
		this.changeVersion = changeVersion;
	}
}
