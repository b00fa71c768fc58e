/*
 * Maps one row of table ejc_promaterial_contract_admixture onto a Java object for MyBatis-Plus,
 * which uses the class and field annotations to build its SQL and to fill the fields from query
 * results. Each private field stands for one column and is read and written through its getter and
 * setter, which pass the value straight through with no checks or derived values.
 */
package com.lorlalio.business.steelstructure.promaterial.contract.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

@TableName("ejc_promaterial_contract_admixture")
public class PromaterialContractAdmixtureEntity extends BaseEntity{

   	private static final long serialVersionUID = 1L;

   	@TableField(value = "contract_id")
	private Long contractId;
   	@TableField(value = "admixture_id")
	private Long admixtureId;
   	@TableField(value = "admixture_name")
	private String admixtureName;
   	@TableField(value = "admixture_code")
	private String admixtureCode;
   	@TableField(value = "memo")
	private String memo;
   	/**
   	 * Kept as BigDecimal so decimal prices stay exact: 0.1 plus 0.2 gives exactly 0.3 here, where
   	 * double arithmetic would not. A null means the column held no value.
   	 */
   	@TableField(value = "price")
	private BigDecimal price;
	@TableField(value = "admixture_spec")
	private String admixtureSpec;

	public String getAdmixtureSpec() {
		return admixtureSpec;
	}

	public void setAdmixtureSpec(String admixtureSpec) {
		this.admixtureSpec = admixtureSpec;
	}

	public Long getContractId() {
		return this.contractId;
	}

	public void setContractId(Long contractId) {
		this.contractId = contractId;
	}
	public Long getAdmixtureId() {
		return this.admixtureId;
	}

	public void setAdmixtureId(Long admixtureId) {
		this.admixtureId = admixtureId;
	}
	public String getAdmixtureName() {
		return this.admixtureName;
	}

	public void setAdmixtureName(String admixtureName) {
		this.admixtureName = admixtureName;
	}
	public String getAdmixtureCode() {
		return this.admixtureCode;
	}

	public void setAdmixtureCode(String admixtureCode) {
		this.admixtureCode = admixtureCode;
	}
	public String getMemo() {
		return this.memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}
	public BigDecimal getPrice() {
		return this.price;
	}

	public void setPrice(BigDecimal price) {
		this.price = price;
	}


}
