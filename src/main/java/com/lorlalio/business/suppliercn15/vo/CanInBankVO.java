/*
 * Plain holder for one bank account row under the parent record id pid; each accessor reads or
 * writes its field directly with no checks.
 */
package com.lorlalio.business.suppliercn15.vo;

import com.lorlalio.framework.skeleton.refer.annotation.ReferDeserialTransfer;
import com.lorlalio.framework.skeleton.refer.annotation.ReferSerialTransfer;
import com.lorlalio.framework.skeleton.template.BaseVO;

public class CanInBankVO extends BaseVO {

	private static final long serialVersionUID = 1L;

	//银行业务字段
	private String bankName;
	//银行账号业务字段
	private String accountNum;
	//银行行号业务字段
	private String bankNum;
	//户名业务字段
	private String cornName;
	//主表id业务字段
	private Long pid;
	//币种类型业务字段
	private Long cornTypeId;
	//是否基本户业务字段
	private Boolean baseAccount;
public String getBankName(){
		return this.bankName;
	}

	public void setBankName(String bankName){
		this.bankName = bankName;
	}
public String getAccountNum(){
		return this.accountNum;
	}

	public void setAccountNum(String accountNum){
		this.accountNum = accountNum;
	}
public String getBankNum(){
		return this.bankNum;
	}

	public void setBankNum(String bankNum){
		this.bankNum = bankNum;
	}
public String getCornName(){
		return this.cornName;
	}

	public void setCornName(String cornName){
		this.cornName = cornName;
	}

	public Long getPid(){
		return this.pid;
	}

	public void setPid(Long pid){
		this.pid = pid;
	}


	/**
	 * Unlike the certificate type id in CanInAccessCertificateVO, this support-defdoc id is a
	 * Long; the getter's serial mark and the setter's deserial mark must change together.
	 */
	@ReferSerialTransfer(referCode = "support-defdoc")
	public Long getCornTypeId(){
		return this.cornTypeId;
	}

	@ReferDeserialTransfer
	public void setCornTypeId(Long cornTypeId){
		this.cornTypeId = cornTypeId;
	}

	/**
	 * A Boolean, so null is a third state besides true and false; callers that unbox it to boolean
	 * must handle null first.
	 */
	public Boolean getBaseAccount(){
		return this.baseAccount;
	}

	public void setBaseAccount(Boolean baseAccount){
		this.baseAccount = baseAccount;
	}
}
