/*
 * Maps one row of the purchase-record clause table to a MyBatis-Plus entity, with each private
 * field tied to a column by its field annotation. The row links by id to a contract, a contract
 * change, a source clause and a purchase contract record. It also carries the clause text, a bill
 * state, and a required flag together with that flag's separate display text. Plain getters and
 * setters expose each field, and none of them validates or converts values.
 */
package com.lorlalio.business.proequipmentcorppur.purchase.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * Binds the class to the named table, so a rename of the table must be matched here.
 */
@TableName("ejc_proequipmentcorp_purchase_record_clause")
public class PurchaseRecordClauseEntity extends BaseEntity {

	/**
	 * Serialization version identifier; changing it makes earlier serialized forms unreadable.
	 */
	private static final long serialVersionUID = 1L;

    
	/**
     * 编码
     */
	@TableField(value = "code")
	private String code;
        
	/**
     * 名称
     */
	@TableField(value = "name")
	private String name;
        
	/**
     * 条款名称id
     */
	@TableField(value = "clause_id")
	private Long clauseNameId;
        
	/**
     * 单据状态
     */
	@TableField(value = "bill_state")
	private Integer billState;
        
	/**
     * 条款内容
     */
	@TableField(value = "clause_content")
	private String clauseContent;
        
	/**
     * 合同主表id
     */
	@TableField(value = "contract_id")
	private Long contractId;
        
	/**
     * 合同变更id
     */
	@TableField(value = "change_id")
	private Long changeId;
        
	/**
     * 三方合同履约条款ID
     */
	@TableField(value = "src_tbl_id")
	private Long srcTblId;
        
	/**
     * 采购合同登记id
     */
	@TableField(value = "record_id")
	private Long recordId;
	/**
	 * 必须状态，布尔值
	 */
	@TableField(value = "necessary_status")
	private Boolean necessaryStatus;

	/**
	 * 必须状态展示
	 */
	@TableField(value = "necessary_status_name")
	private String necessaryStatusName;
	/**
     * 获取：编码
     */
	public String getCode() {
		return code;
	}
	/**
     * 设置：编码
     */
	public void setCode(String code) {
		this.code = code;
	}
    

	/**
     * 获取：名称
     */
	public String getName() {
		return name;
	}
	/**
     * 设置：名称
     */
	public void setName(String name) {
		this.name = name;
	}
    

	/**
     * 获取：条款名称id
     */
	public Long getClauseNameId() {
		// The field is named clauseNameId, but the column it maps to is clause_id, so any SQL
		// written by hand must use clause_id.
		return clauseNameId;
	}
	/**
     * 设置：条款名称id
     */
	public void setClauseNameId(Long clauseNameId) {
		this.clauseNameId = clauseNameId;
	}
    

	/**
     * 获取：单据状态
     */
	public Integer getBillState() {
		return billState;
	}
	/**
     * 设置：单据状态
     */
	public void setBillState(Integer billState) {
		this.billState = billState;
	}
    

	/**
     * 获取：条款内容
     */
	public String getClauseContent() {
		return clauseContent;
	}
	/**
     * 设置：条款内容
     */
	public void setClauseContent(String clauseContent) {
		this.clauseContent = clauseContent;
	}
    

	/**
     * 获取：合同主表id
     */
	public Long getContractId() {
		return contractId;
	}
	/**
     * 设置：合同主表id
     */
	public void setContractId(Long contractId) {
		this.contractId = contractId;
	}
    

	/**
     * 获取：合同变更id
     */
	public Long getChangeId() {
		return changeId;
	}
	/**
     * 设置：合同变更id
     */
	public void setChangeId(Long changeId) {
		this.changeId = changeId;
	}
    

	/**
     * 获取：三方合同履约条款ID
     */
	public Long getSrcTblId() {
		return srcTblId;
	}
	/**
     * 设置：三方合同履约条款ID
     */
	public void setSrcTblId(Long srcTblId) {
		this.srcTblId = srcTblId;
	}
    

	/**
     * 获取：采购合同登记id
     */
	public Long getRecordId() {
		return recordId;
	}

	/**
	 * This is a boxed Boolean, so an unset row yields null rather than false, and callers that
	 * test it must handle null.
	 */
	public Boolean getNecessaryStatus() {
		return necessaryStatus;
	}

	public void setNecessaryStatus(Boolean necessaryStatus) {
		this.necessaryStatus = necessaryStatus;
	}

	public String getNecessaryStatusName() {
		return necessaryStatusName;
	}

	/**
	 * Nothing here derives this text from necessaryStatus, so whoever sets one must also set the
	 * other to keep the two consistent.
	 */
	public void setNecessaryStatusName(String necessaryStatusName) {
		this.necessaryStatusName = necessaryStatusName;
	}

	/**
     * 设置：采购合同登记id
     */
	public void setRecordId(Long recordId) {
		this.recordId = recordId;
	}
}
