/*
 * Holds one repair record as a mutable bean. Five Long fields pass through the framework refer
 * annotations: recode under "equreportrepair", wxusercode and rausercode under "idm-user",
 * wxdepcode under "idm-dept" and yanshoustate under "support-defdoc". Four Date fields carry
 * Jackson's JsonFormat. The remaining strings and numbers are stored and returned unchanged.
 */
package com.lorlalio.business.work.vo;

import com.lorlalio.framework.skeleton.refer.annotation.ReferDeserialTransfer;
import com.lorlalio.framework.skeleton.refer.annotation.ReferSerialTransfer;
import com.lorlalio.framework.skeleton.template.BaseVO;
import com.fasterxml.jackson.annotation.JsonFormat;

import java.util.Date;

public class RepairVO extends BaseVO{
	private static final long serialVersionUID = 1L;
	private String code;
	private Long recode;
	/**
	 * Jackson renders this date as a string in the given pattern converted to GMT+8, and parses
	 * input in the same zone. An instant at 12:00:00 UTC shows as 20:00:00. begindate, enddate and
	 * yanshoudate use the identical setting, so a format change has to be made on all four.
	 */
	@JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
	private Date wxdate;
	private Long wxusercode;
	private Long wxdepcode;
	private String content;
	@JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
	private Date begindate;
	@JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
	private Date enddate;
	/**
	 * Integer rather than int, so JSON without this property leaves null; code that unboxes it
	 * must check for null first.
	 */
	private Integer personnumber;
	private Long rausercode;
	private String rashow;
	private Long yanshoustate;
	@JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
	private Date yanshoudate;
	private String remarks;
	private Integer billState;
	/**
	 * These five strings, from equnum to cause, have no refer annotation and hold whatever text
	 * the caller sets.
	 */
	private String equnum;
	private String equnames;
	private String equspecs;
	private String fauletypename;
	private String cause;
	public String getCause() {
		return cause;
	}
	public void setCause(String cause) {
		this.cause = cause;
	}
	public String getFauletypename() {
		return fauletypename;
	}
	public void setFauletypename(String fauletypename) {
		this.fauletypename = fauletypename;
	}
	public String getEquspecs() {
		return equspecs;
	}
	public void setEquspecs(String equspecs) {
		this.equspecs = equspecs;
	}
	public String getEqunames() {
		return equnames;
	}
	public void setEqunames(String equnames) {
		this.equnames = equnames;
	}
	public String getEqunum() {
		return equnum;
	}
	public void setEqunum(String equnum) {
		this.equnum = equnum;
	}
	public String getCode() {
		return code;
	}
	public void setCode(String code) {
		this.code = code;
	}
	@ReferSerialTransfer(referCode = "equreportrepair")
	public Long getRecode() {
		return recode;
	}
	@ReferDeserialTransfer
	public void setRecode(Long recode) {
		this.recode = recode;
	}
	public Date getWxdate() {
		return wxdate;
	}
	public void setWxdate(Date wxdate) {
		this.wxdate = wxdate;
	}
	/**
	 * wxusercode and rausercode both use the "idm-user" refer code. Each pair keeps the serial
	 * marker on its getter and the deserial marker on its setter, so the two annotations move
	 * together on any rename.
	 */
	@ReferSerialTransfer(referCode = "idm-user")
	public Long getWxusercode() {
		return wxusercode;
	}
	@ReferDeserialTransfer
	public void setWxusercode(Long wxusercode) {
		this.wxusercode = wxusercode;
	}
	@ReferSerialTransfer(referCode = "idm-dept")
	public Long getWxdepcode() {
		return wxdepcode;
	}
	@ReferDeserialTransfer
	public void setWxdepcode(Long wxdepcode) {
		this.wxdepcode = wxdepcode;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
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
	public Integer getPersonnumber() {
		return personnumber;
	}
	public void setPersonnumber(Integer personnumber) {
		this.personnumber = personnumber;
	}
	@ReferSerialTransfer(referCode = "idm-user")
	public Long getRausercode() {
		return rausercode;
	}
	@ReferDeserialTransfer
	public void setRausercode(Long rausercode) {
		this.rausercode = rausercode;
	}
	public String getRashow() {
		return rashow;
	}
	public void setRashow(String rashow) {
		this.rashow = rashow;
	}
	
	
	
	
	/**
	 * yanshoustate is a Long keyed by "support-defdoc", while yanshoudate next to it is a Date
	 * formatted by JsonFormat, not by a refer code.
	 */
	@ReferSerialTransfer(referCode = "support-defdoc")
	public Long getYanshoustate() {
		return yanshoustate;
	}
	@ReferDeserialTransfer
	public void setYanshoustate(Long yanshoustate) {
		this.yanshoustate = yanshoustate;
	}
	public Date getYanshoudate() {
		return yanshoudate;
	}
	public void setYanshoudate(Date yanshoudate) {
		this.yanshoudate = yanshoudate;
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
