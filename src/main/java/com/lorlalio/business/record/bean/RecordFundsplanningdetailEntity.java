/*
 * Maps each row of the fundsplanningdetail table to a bean that MyBatis-Plus reads and writes
 * through the annotations, on top of whatever BaseEntity adds. Each column is a private field
 * whose getter and setter store and return the value exactly as given, with no checks, conversions
 * or defaults, so any of these fields may be null. Amounts are BigDecimal, dates are
 * java.util.Date, and the other columns are text, including the sequence value in sort.
 */
package com.lorlalio.business.record.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;

@TableName("ejc_record_businessplan_fundsplanningdetail")
public class RecordFundsplanningdetailEntity extends BaseEntity {

	/**
	 * A fixed value stops the serialization version from being derived from the class shape, so
	 * adding fields does not change it by itself.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
     * 主表id
     */
	@TableField(value="mid")
	private Long mid;
	
	/**
     * 单据id
     */
	@TableField(value="fundsplanning_id")
	private Long fundsplanningId;
	
	/**
     * 单据编码
     */
	@TableField(value="fundsplanning_code")
	private String fundsplanningCode;
	
	/**
     * 序号
     */
	@TableField(value="sort")
	private String sort;
	
	/**
     * 收资时间
     */
	@TableField(value="collectbranch_time")
	private Date collectbranchTime;
	/**
	 * 收资时间
	 */
	@TableField(value="collectbranch_time1")
	private String collectbranchTime1;

	/**
     * 资料名称
     */
	@TableField(value="imagenode")
	private String imagenode;
	
	/**
     * 计划完成额
     */
	@TableField(value="plancomplete")
	private BigDecimal plancomplete;
	
	/**
     * 土建
     */
	@TableField(value="civilengineering")
	private BigDecimal civilengineering;
	
	/**
     * 安装
     */
	@TableField(value="installation")
	private BigDecimal installation;
	
	/**
     * 其它
     */
	@TableField(value="other")
	private BigDecimal other;
	
	/**
     * 劳务
     */
	@TableField(value="labourservices")
	private BigDecimal labourservices;
	
	/**
     * 材料
     */
	@TableField(value="material")
	private BigDecimal material;
	
	/**
     * 专业分包
     */
	@TableField(value="professional")
	private BigDecimal professional;
	
	/**
     * 其它
     */
	@TableField(value="othercost")
	private BigDecimal othercost;
	
	/**
     * 本月
     */
	@TableField(value="current")
	private BigDecimal current;
	
	/**
     * 累计
     */
	@TableField(value="cumulative")
	private BigDecimal cumulative;
	
	/**
     * 回复
     */
	@TableField(value="answer")
	private String answer;
	
	/**
     * 备注
     */
	@TableField(value="remarks")
	private String remarks;
	
	/**
     * 工资
     */
	@TableField(value="salary")
	private BigDecimal salary;
	
	/**
     * 收到的开票款
     */
	@TableField(value="cio_amount")
	private BigDecimal cioAmount;
	
	/**
     * 生效日期
     */
	@TableField(value="effect_time")
	private Date effectTime;
	
	/**
     * 变更原因
     */
	@TableField(value="change_reason")
	private String changeReason;

	/**
	 * 单据编号
	 */
	@TableField(value="bill_code")
	private String billCode;

	public String getBillCode() {
		return billCode;
	}

	public void setBillCode(String billCode) {
		this.billCode = billCode;
	}

	public Long getMid() {
		return mid;
	}
	
	public void setMid(Long mid) {
		this.mid = mid;
	}
	/**
	 * fundsplanningId and fundsplanningCode are separate columns set independently; nothing here
	 * checks that they refer to the same record.
	 */
	public Long getFundsplanningId() {
		return fundsplanningId;
	}
	
	public void setFundsplanningId(Long fundsplanningId) {
		this.fundsplanningId = fundsplanningId;
	}
	public String getFundsplanningCode() {
		return fundsplanningCode;
	}
	
	public void setFundsplanningCode(String fundsplanningCode) {
		this.fundsplanningCode = fundsplanningCode;
	}
	/**
	 * sort is held as a String, so ordering on it compares text: "10" sorts before "2" unless the
	 * values are padded or converted first.
	 */
	public String getSort() {
		return sort;
	}
	
	public void setSort(String sort) {
		this.sort = sort;
	}
	/**
	 * The Date passed in and returned is the same object the entity holds, not a copy, so a caller
	 * that mutates it changes this entity's value too.
	 */
	public Date getCollectbranchTime() {
		return collectbranchTime;
	}
	
	public void setCollectbranchTime(Date collectbranchTime) {
		this.collectbranchTime = collectbranchTime;
	}
	public String getImagenode() {
		return imagenode;
	}
	
	public void setImagenode(String imagenode) {
		this.imagenode = imagenode;
	}
	/**
	 * None of the BigDecimal amounts is computed from the others here, so plancomplete is not the
	 * sum of civilengineering, installation and other unless a caller stores it that way.
	 */
	public BigDecimal getPlancomplete() {
		return plancomplete;
	}
	
	public void setPlancomplete(BigDecimal plancomplete) {
		this.plancomplete = plancomplete;
	}
	public BigDecimal getCivilengineering() {
		return civilengineering;
	}
	
	public void setCivilengineering(BigDecimal civilengineering) {
		this.civilengineering = civilengineering;
	}
	public BigDecimal getInstallation() {
		return installation;
	}
	
	public void setInstallation(BigDecimal installation) {
		this.installation = installation;
	}
	/**
	 * other and othercost map to two different columns with the same label; setting one leaves the
	 * other untouched.
	 */
	public BigDecimal getOther() {
		return other;
	}
	
	public void setOther(BigDecimal other) {
		this.other = other;
	}
	public BigDecimal getLabourservices() {
		return labourservices;
	}
	
	public void setLabourservices(BigDecimal labourservices) {
		this.labourservices = labourservices;
	}
	public BigDecimal getMaterial() {
		return material;
	}
	
	public void setMaterial(BigDecimal material) {
		this.material = material;
	}
	public BigDecimal getProfessional() {
		return professional;
	}
	
	public void setProfessional(BigDecimal professional) {
		this.professional = professional;
	}
	public BigDecimal getOthercost() {
		return othercost;
	}
	
	public void setOthercost(BigDecimal othercost) {
		this.othercost = othercost;
	}
	/**
	 * cumulative is a separate column and is not recomputed here when current changes, so the two
	 * only agree if the caller writes both.
	 */
	public BigDecimal getCurrent() {
		return current;
	}
	
	public void setCurrent(BigDecimal current) {
		this.current = current;
	}
	public BigDecimal getCumulative() {
		return cumulative;
	}
	
	public void setCumulative(BigDecimal cumulative) {
		this.cumulative = cumulative;
	}
	public String getAnswer() {
		return answer;
	}
	
	public void setAnswer(String answer) {
		this.answer = answer;
	}
	public String getRemarks() {
		return remarks;
	}
	
	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}
	public BigDecimal getSalary() {
		return salary;
	}
	
	public void setSalary(BigDecimal salary) {
		this.salary = salary;
	}
	public BigDecimal getCioAmount() {
		return cioAmount;
	}
	
	public void setCioAmount(BigDecimal cioAmount) {
		this.cioAmount = cioAmount;
	}
	public Date getEffectTime() {
		return effectTime;
	}
	
	public void setEffectTime(Date effectTime) {
		this.effectTime = effectTime;
	}
	public String getChangeReason() {
		return changeReason;
	}
	
	public void setChangeReason(String changeReason) {
		this.changeReason = changeReason;
	}

	/**
	 * collectbranchTime1 holds the collection time as text in its own column, apart from the Date
	 * in collectbranchTime; neither setter updates the other, so the two can differ if only one is
	 * written.
	 */
	public String getCollectbranchTime1() {
		return collectbranchTime1;
	}

	public void setCollectbranchTime1(String collectbranchTime1) {
		this.collectbranchTime1 = collectbranchTime1;
	}
}
