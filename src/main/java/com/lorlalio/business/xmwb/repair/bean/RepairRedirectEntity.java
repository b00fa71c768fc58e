/*
 * Stores one redirect row of table ejc_xmwb_repair_redirect as plain fields with getters and
 * setters and no logic. A row points to a repair line through infoId and to a repair bill through
 * repairId. It also records a contract by id, code and name, a supplier name and an amount.
 */
package com.lorlalio.business.xmwb.repair.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

@TableName( "ejc_xmwb_repair_redirect")
public class RepairRedirectEntity extends BaseEntity {

	private static final long serialVersionUID = 1L;

    //维修明细ID
    @TableField(value = "info_id")
	private Long infoId;
    //合同ID
    @TableField(value = "contract_id")
	private String contractId;
    //合同名称
    @TableField(value = "contract_name")
	private String contractName;
    //金额
    @TableField(value = "mny")
	private BigDecimal mny;
    //合同编号
    @TableField(value = "contract_code")
	private String contractCode;
    //维修单ID
    @TableField(value = "repair_id")
	private Long repairId;
	/**
	 * redirectNcFlag is a nullable Integer, so unboxing it while unset throws
	 * NullPointerException.
	 */
	@TableField(value = "redirect_nc_flag")
	private Integer redirectNcFlag;
	//供应商名称
	@TableField(value = "suppliername")
	private String suppliername;

	/**
	 * infoId is the field named as pidName by the SubEntity annotation on RepairInfoEntity's
	 * redirect list, which ties each row to one repair line.
	 */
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

	/**
	 * repairId repeats the bill link that the parent line also holds, and nothing here keeps the
	 * two values equal.
	 */
	public Long getRepairId() {
		return repairId;
	}

	public void setRepairId(Long repairId) {
		this.repairId = repairId;
	}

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
