/*
 * Maps one row of ejc_zypms_cost_project_task_book_detail for MyBatis-Plus, each field bound to
 * its column by name and further members inherited from BaseEntity. It carries the same quota,
 * quantity, price, amount, date, remark, code, pid and add_state columns as
 * ProjectImplProtocolDetailEntity, and in place of that class's protocol id it holds two links:
 * prjimplProtocolDetailId to a protocol detail row and taskbookId to its task book. Values pass
 * through setters unchanged; nothing is computed or checked.
 */
package com.lorlalio.business.cost.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;

@TableName("ejc_zypms_cost_project_task_book_detail")
public class ProjectTaskBookDetailEntity extends BaseEntity {

	/**
	 * Fixed at 1, so the serialization version does not change when fields are added.
	 */
	private static final long serialVersionUID = 1L;

	//实施策划书子表id
	@TableField("prjimpl_protocol_detail_id")
	private Long prjimplProtocolDetailId;
	//责任计划书id
	@TableField("taskbook_id")
	private Long taskbookId;
	//定额id
	@TableField("quota_id")
	private Long quotaId;
	//父类id
	@TableField("pid")
	private Long pid;
	//定额编码
	@TableField("quota_code")
	private String quotaCode;
	//定额名称
	@TableField("quota_name")
	private String quotaName;
	//定额表内部编码
	@TableField("quota_inner_code")
	private String quotaInnerCode;
	//父定额表内部编码
	@TableField("parent_inner_code")
	private String parentInnerCode;
	//单位
	@TableField("unit")
	private String unit;
	//内部工作量
	@TableField("work_num")
	private BigDecimal workNum;
	//定额综合单价
	@TableField("quota_price")
	private BigDecimal quotaPrice;
	
	//内部综合单价
	@TableField("inner_price")
	private BigDecimal innerPrice;
	
	//内部成本金额
	@TableField("inner_amount")
	private BigDecimal innerAmount;
	
	//施工承包合同综合单价
	@TableField("contract_price")
	private BigDecimal contractPrice;
	
	//施工承包合同成本金额
	@TableField("contract_amount")
	private BigDecimal contractAmount;
	//完成年月
	@TableField("finish_date")
	private Date finishDate;
	//备注
	@TableField("remark")
	private String remark;

	/**
	 * Maps the code column as-is, matching the code field of the protocol detail entity so the
	 * value can be carried across unchanged.
	 */
	@TableField("code")
	private String code;

	/**
	 * A Boolean wrapper, so a NULL add_state reads back as null rather than false; unboxing it in
	 * an if condition would then throw NullPointerException.
	 */
	@TableField("add_state")
	private Boolean addState;
	/**
	 * The protocol detail entity has neither this link nor taskbookId, so any copying from it into
	 * a task book row must set both here separately.
	 */
	public Long getPrjimplProtocolDetailId(){
		return this.prjimplProtocolDetailId;
	}

	public void setPrjimplProtocolDetailId(Long prjimplProtocolDetailId){
		this.prjimplProtocolDetailId = prjimplProtocolDetailId;
	}
	
	public Long getTaskbookId(){
		return this.taskbookId;
	}

	public void setTaskbookId(Long taskbookId){
		this.taskbookId = taskbookId;
	}
	
	public Long getQuotaId(){
		return this.quotaId;
	}

	public void setQuotaId(Long quotaId){
		this.quotaId = quotaId;
	}
	
	public String getQuotaCode(){
		return this.quotaCode;
	}

	public void setQuotaCode(String quotaCode){
		this.quotaCode = quotaCode;
	}
	
	public String getQuotaName(){
		return this.quotaName;
	}

	public void setQuotaName(String quotaName){
		this.quotaName = quotaName;
	}
	
	public String getUnit(){
		return this.unit;
	}

	public void setUnit(String unit){
		this.unit = unit;
	}
	
	public BigDecimal getWorkNum(){
		return this.workNum;
	}

	public void setWorkNum(BigDecimal workNum){
		this.workNum = workNum;
	}
	
	public BigDecimal getQuotaPrice(){
		return this.quotaPrice;
	}

	public void setQuotaPrice(BigDecimal quotaPrice){
		this.quotaPrice = quotaPrice;
	}
	
	/**
	 * BigDecimal keeps the scale it was set with, so use compareTo for equality: equals treats 5.0
	 * and 5.00 as different.
	 */
	public BigDecimal getInnerPrice(){
		return this.innerPrice;
	}

	public void setInnerPrice(BigDecimal innerPrice){
		this.innerPrice = innerPrice;
	}
	
	public BigDecimal getInnerAmount(){
		return this.innerAmount;
	}

	public void setInnerAmount(BigDecimal innerAmount){
		this.innerAmount = innerAmount;
	}
	
	public BigDecimal getContractPrice(){
		return this.contractPrice;
	}

	public void setContractPrice(BigDecimal contractPrice){
		this.contractPrice = contractPrice;
	}
	
	public BigDecimal getContractAmount(){
		return this.contractAmount;
	}

	public void setContractAmount(BigDecimal contractAmount){
		this.contractAmount = contractAmount;
	}
	
	/**
	 * Returns the stored Date itself, not a copy, so a caller that changes it changes this entity
	 * too.
	 */
	public Date getFinishDate(){
		return this.finishDate;
	}

	public void setFinishDate(Date finishDate){
		this.finishDate = finishDate;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	/**
	 * pid and parentInnerCode can each name a parent row; nothing in this class keeps the two in
	 * agreement.
	 */
	public Long getPid() {
		return pid;
	}

	public void setPid(Long pid) {
		this.pid = pid;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public Boolean getAddState() {
		return addState;
	}

	public void setAddState(Boolean addState) {
		this.addState = addState;
	}

	public String getQuotaInnerCode() {
		return quotaInnerCode;
	}

	public void setQuotaInnerCode(String quotaInnerCode) {
		this.quotaInnerCode = quotaInnerCode;
	}

	public String getParentInnerCode() {
		return parentInnerCode;
	}

	public void setParentInnerCode(String parentInnerCode) {
		this.parentInnerCode = parentInnerCode;
	}
}
