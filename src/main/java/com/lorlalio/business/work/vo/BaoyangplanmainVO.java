/*
 * Holds the header of a maintenance plan together with its detail rows, so the plan and its rows
 * travel as one object. Six Long fields (escode, bytype, shopname, depname, usercode, byclass)
 * store ids. Their getters name a reference source through @ReferSerialTransfer, and their setters
 * carry @ReferDeserialTransfer. Jackson writes and reads the three Date fields as "yyyy-MM-dd
 * HH:mm:ss" strings in GMT+8. The detail rows sit in baoyangplandatailEntities, a mutable list
 * whose rows carry this header's id in mid.
 */
package com.lorlalio.business.work.vo;

import com.lorlalio.framework.skeleton.refer.annotation.ReferDeserialTransfer;
import com.lorlalio.framework.skeleton.refer.annotation.ReferSerialTransfer;
import com.lorlalio.framework.skeleton.template.BaseVO;
import com.fasterxml.jackson.annotation.JsonFormat;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class BaoyangplanmainVO extends BaseVO {
	
	private static final long serialVersionUID = 1L;
	/**
	 * 编码
	 */
	private String code;
	/**
	 * 名称
	 */
	private String name;
	/**
	 * 体检表单
	 */
	private Long escode;
	/**
	 * 保养类别
	 */
	private Long bytype;
	/**
	 * 所属车间
	 */
	private Long shopname;
	/**
	 * 所属部门
	 */
	private Long depname;
	/**
	 * 负责人
	 */
	private Long usercode;
	/**
	 * 计划类型
	 */
	private Long byclass;
	/**
	 * 开始时间
	 */
	@JsonFormat(shape=JsonFormat.Shape.STRING, pattern="yyyy-MM-dd HH:mm:ss", timezone="GMT+8")
	private Date begindate;
	/**
	 * 结束时间
	 */
	@JsonFormat(shape=JsonFormat.Shape.STRING, pattern="yyyy-MM-dd HH:mm:ss", timezone="GMT+8")
	private Date enddate;
	/**
	 * 间隔期
	 */
	private BigDecimal intervals;
	/**
	 * 单据日期
	 */
	@JsonFormat(shape=JsonFormat.Shape.STRING, pattern="yyyy-MM-dd HH:mm:ss", timezone="GMT+8")
	private Date billdate;
	/**
	 * 提前预警天数
	 */
	private Integer yujingday;
	/**
	 * 超期报警天数
	 */
	private Integer baojingday;
	/**
	 * 备注
	 */
	private String remarks;
	/**
	 * 单据状态
	 */
	private Integer billState;
	/**
	 * 保养计划子表集合
	 */
	private List<BaoyangplandatailVO> baoyangplandatailEntities = new ArrayList<BaoyangplandatailVO>();
	
	/**
	 * 获取编码
	 * @return
	 */
	public String getCode() {
		return this.code;
	}
	
	/**
	 * 设置编码
	 * @param 	code
	 */
	public void setCode(String code) {
		this.code = code;
	}
	/**
	 * 获取名称
	 * @return
	 */
	public String getName() {
		return this.name;
	}
	
	/**
	 * 设置名称
	 * @param 	name
	 */
	public void setName(String name) {
		this.name = name;
	}
	/**
	 * 获取体检表单
	 * @return
	 */
	@ReferSerialTransfer(referCode = "equexaminesmain")
	public Long getEscode() {
		return this.escode;
	}
	
	/**
	 * 设置体检表单
	 * @param 	escode
	 */
	@ReferDeserialTransfer
	public void setEscode(Long escode) {
		this.escode = escode;
	}
	/**
	 * 获取保养类别
	 * @return
	 */
	@ReferSerialTransfer(referCode = "support-defdoc")
	public Long getBytype() {
		// bytype and byclass both use the "support-defdoc" refer code, so the code alone does not
		// tell them apart; each holds its own id within that source.
		return this.bytype;
	}
	
	/**
	 * 设置保养类别
	 * @param 	bytype
	 */
	@ReferDeserialTransfer
	public void setBytype(Long bytype) {
		this.bytype = bytype;
	}
	/**
	 * 获取所属车间
	 * @return
	 */
	@ReferSerialTransfer(referCode = "equworkshop")
	public Long getShopname() {
		return this.shopname;
	}
	
	/**
	 * 设置所属车间
	 * @param 	shopname
	 */
	@ReferDeserialTransfer
	public void setShopname(Long shopname) {
		this.shopname = shopname;
	}
	/**
	 * 获取所属部门
	 * @return
	 */
	@ReferSerialTransfer(referCode = "idm-dept")
	public Long getDepname() {
		return this.depname;
	}
	
	/**
	 * 设置所属部门
	 * @param 	depname
	 */
	@ReferDeserialTransfer
	public void setDepname(Long depname) {
		this.depname = depname;
	}
	/**
	 * 获取负责人
	 * @return
	 */
	@ReferSerialTransfer(referCode = "idm-user")
	public Long getUsercode() {
		return this.usercode;
	}
	
	/**
	 * 设置负责人
	 * @param 	usercode
	 */
	@ReferDeserialTransfer
	public void setUsercode(Long usercode) {
		this.usercode = usercode;
	}
	/**
	 * 获取计划类型
	 * @return
	 */
	@ReferSerialTransfer(referCode = "support-defdoc")
	public Long getByclass() {
		return this.byclass;
	}
	
	/**
	 * 设置计划类型
	 * @param 	byclass
	 */
	@ReferDeserialTransfer
	public void setByclass(Long byclass) {
		this.byclass = byclass;
	}
	/**
	 * 获取开始时间
	 * @return
	 */
	public Date getBegindate() {
		// Jackson formats this Date with the field's pattern in GMT+8, so epoch 0 appears as
		// "1970-01-01 08:00:00". Incoming text in another layout fails to parse. The same holds
		// for enddate and billdate.
		return this.begindate;
	}
	
	/**
	 * 设置开始时间
	 * @param 	begindate
	 */
	public void setBegindate(Date begindate) {
		this.begindate = begindate;
	}
	/**
	 * 获取结束时间
	 * @return
	 */
	public Date getEnddate() {
		return this.enddate;
	}
	
	/**
	 * 设置结束时间
	 * @param 	enddate
	 */
	public void setEnddate(Date enddate) {
		this.enddate = enddate;
	}
	/**
	 * 获取间隔期
	 * @return
	 */
	public BigDecimal getIntervals() {
		// BigDecimal keeps values such as 7.5 exact. Use compareTo to compare intervals, because
		// equals treats 7.5 and 7.50 as different; the unit is not fixed by this class.
		return this.intervals;
	}
	
	/**
	 * 设置间隔期
	 * @param 	intervals
	 */
	public void setIntervals(BigDecimal intervals) {
		this.intervals = intervals;
	}
	/**
	 * 获取单据日期
	 * @return
	 */
	public Date getBilldate() {
		return this.billdate;
	}
	
	/**
	 * 设置单据日期
	 * @param 	billdate
	 */
	public void setBilldate(Date billdate) {
		this.billdate = billdate;
	}
	/**
	 * 获取提前预警天数
	 * @return
	 */
	public Integer getYujingday() {
		// Boxed Integer with no range check, so null, zero and negative day counts are all stored
		// as given; the same applies to baojingday.
		return this.yujingday;
	}
	
	/**
	 * 设置提前预警天数
	 * @param 	yujingday
	 */
	public void setYujingday(Integer yujingday) {
		this.yujingday = yujingday;
	}
	/**
	 * 获取超期报警天数
	 * @return
	 */
	public Integer getBaojingday() {
		return this.baojingday;
	}
	
	/**
	 * 设置超期报警天数
	 * @param 	baojingday
	 */
	public void setBaojingday(Integer baojingday) {
		this.baojingday = baojingday;
	}
	/**
	 * 获取备注
	 * @return
	 */
	public String getRemarks() {
		return this.remarks;
	}
	
	/**
	 * 设置备注
	 * @param 	remarks
	 */
	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}
	/**
	 * 获取单据状态
	 * @return
	 */
	public Integer getBillState() {
		return this.billState;
	}
	
	/**
	 * 设置单据状态
	 * @param 	billState
	 */
	public void setBillState(Integer billState) {
		this.billState = billState;
	}
	/**
	 * 获取保养计划子表
	 * @return
	 */
	public List<BaoyangplandatailVO> getBaoyangplandatailEntities() {
		// Returns the live list, not a copy, so rows a caller adds or removes change this VO
		// directly. The list starts empty rather than null and stays non-null unless the setter is
		// given null.
		return this.baoyangplandatailEntities;
	}
	
	/**
	 * 设置保养计划子表
	 * @param	baoyangplandatailEntities
	 */
	public void setBaoyangplandatailEntities(List<BaoyangplandatailVO> baoyangplandatailEntities) {
		// Stores the caller's list reference as is. Passing null makes the getter return null, and
		// code that iterates the rows then throws.
		this.baoyangplandatailEntities = baoyangplandatailEntities;
	}
}
