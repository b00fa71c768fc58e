/*
 * Holds one header record as a mutable bean and carries its detail rows as a list of
 * ExamineplandetaillVO. Six Long fields go through the framework refer annotations: each getter
 * names a refer code and each setter carries the matching deserial marker. The three Date fields
 * are shaped by Jackson's JsonFormat, and the rest are stored and returned as given.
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

public class ExamineplanmainVO extends BaseVO{
	private static final long serialVersionUID = 1L;
	private String code;
	private String name;
	private Long escode;
	private Long eccode;
	private Long eptype;
	/**
	 * Jackson writes this date as a string in the given pattern in GMT+8 and reads strings in the
	 * same pattern and zone. An instant at 00:00:00 UTC is written with the time part 08:00:00.
	 * The next two fields repeat this setting, so a format change must touch all three.
	 */
	@JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
	private Date billdate;
	@JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
	private Date begindate;
	@JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
	private Date enddate;
	private Long shopcode;
	private Long depcode;
	private Long uscode;
	/**
	 * BigDecimal keeps the interval exact in decimal; a value such as 0.1 does not pick up the
	 * binary rounding a double would.
	 */
	private BigDecimal djinterval;
	/**
	 * Boxed Integer, as is baojingday, so an unset value stays null, and unboxing it into int
	 * arithmetic throws NullPointerException.
	 */
	private Integer yujingday;
	private Integer baojingday;
	private String remarks;
	private Integer billState;
	private String esname;
	private String esid;
	
	/**
	 * Starts as an empty ArrayList, so the getter returns a list rather than null until the setter
	 * swaps in another reference. That reference is stored without a copy.
	 */
	private List<ExamineplandetaillVO> examineplandetaillEntities = new ArrayList<>();
	
	
	
	
	
	public List<ExamineplandetaillVO> getExamineplandetaillEntities() {
		return examineplandetaillEntities;
	}
	public void setExamineplandetaillEntities(List<ExamineplandetaillVO> examineplandetaillEntities) {
		this.examineplandetaillEntities = examineplandetaillEntities;
	}
	
	public String getCode() {
		return code;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	@ReferSerialTransfer(referCode = "equexaminesmain")
	public Long getEscode() {
		return escode;
	}
	@ReferDeserialTransfer
	public void setEscode(Long escode) {
		this.escode = escode;
	}
	
	/**
	 * Same refer code as eptype below, so both Long values are keyed by "support-defdoc" while
	 * each keeps its own field.
	 */
	@ReferSerialTransfer(referCode = "support-defdoc")
	public Long getEccode() {
		return eccode;
	}
	@ReferDeserialTransfer
	public void setEccode(Long eccode) {
		this.eccode = eccode;
	}
	@ReferSerialTransfer(referCode = "support-defdoc")
	public Long getEptype() {
		return eptype;
	}
	@ReferDeserialTransfer
	public void setEptype(Long eptype) {
		this.eptype = eptype;
	}
	public Date getBilldate() {
		return billdate;
	}
	public void setBilldate(Date billdate) {
		this.billdate = billdate;
	}
	public Date getBegindate() {
		return begindate;
	}
	public void setBegindate(Date begindate) {
		this.begindate = begindate;
	}
	public Date getEnddate() {
		return enddate;
	}
	public void setEnddate(Date enddate) {
		this.enddate = enddate;
	}
	@ReferSerialTransfer(referCode = "equworkshop")
	public Long getShopcode() {
		return shopcode;
	}
	@ReferDeserialTransfer
	public void setShopcode(Long shopcode) {
		this.shopcode = shopcode;
	}
	@ReferSerialTransfer(referCode = "idm-dept")
	public Long getDepcode() {
		return depcode;
	}
	@ReferDeserialTransfer
	public void setDepcode(Long depcode) {
		this.depcode = depcode;
	}
	@ReferSerialTransfer(referCode = "idm-user")
	public Long getUscode() {
		return uscode;
	}
	@ReferDeserialTransfer
	public void setUscode(Long uscode) {
		this.uscode = uscode;
	}
	public BigDecimal getDjinterval() {
		return djinterval;
	}
	public void setDjinterval(BigDecimal djinterval) {
		this.djinterval = djinterval;
	}
	public Integer getYujingday() {
		return yujingday;
	}
	public void setYujingday(Integer yujingday) {
		this.yujingday = yujingday;
	}
	public Integer getBaojingday() {
		return baojingday;
	}
	public void setBaojingday(Integer baojingday) {
		this.baojingday = baojingday;
	}
	public String getRemarks() {
		return remarks;
	}
	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}
	public Integer getBillState() {
		return billState;
	}
	public void setBillState(Integer billState) {
		this.billState = billState;
	}
	
		
	
}
