/*
 * Holds one production record as a mutable bean with plain accessors. Two Long fields pass through
 * the framework refer annotations: cgcode under "support-defdoc" and equcode under "equequipment".
 * rdate carries Jackson's JsonFormat, and the eleven sc-prefixed Integer fields plus the strings
 * are stored and returned unchanged.
 */
package com.lorlalio.business.work.vo;

import com.lorlalio.framework.skeleton.refer.annotation.ReferDeserialTransfer;
import com.lorlalio.framework.skeleton.refer.annotation.ReferSerialTransfer;
import com.lorlalio.framework.skeleton.template.BaseVO;
import com.fasterxml.jackson.annotation.JsonFormat;

import java.util.Date;

public class ShengchanrecordVO extends BaseVO{
	private static final long serialVersionUID = 1L;
	private String code;
	/**
	 * Serialized and parsed as a string in this pattern in GMT+8. An instant at 23:30:00 UTC
	 * renders as 07:30:00 on the following day.
	 */
	@JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
	private Date rdate;
	private Long cgcode;
	private Long equcode;
	/**
	 * The counters from here to scbillnumber are boxed Integers, so a missing value stays null and
	 * unboxing it throws NullPointerException. Using == between two of them compares references,
	 * so equal counts such as 200 and 200 can test unequal; use equals.
	 */
	private Integer scallnumber;
	private Integer scliangnumber;
	/**
	 * Despite the date suffix, this field and the others through scdingshijiagongdate are
	 * Integers, not Dates, and carry no JsonFormat, so Jackson writes them as plain numbers.
	 */
	private Integer scshijidate;
	private Integer scguzhangdate;
	private Integer scpinzhidate;
	private Integer scduantidate;
	private Integer scqinxidate;
	private Integer scqitadate;
	private Integer scdanpinct;
	private Integer scdingshijiagongdate;
	private Integer scbillnumber;
	private String remarks;
	private Integer billState;
	/**
	 * equname here is a plain String, unlike the annotated Long equname in ExamineplandetaillVO,
	 * so values cannot be assigned between the two classes field for field.
	 */
	private String equname;
	private String equspecs;
	
	
	
	public String getEquname() {
		return equname;
	}
	public void setEquname(String equname) {
		this.equname = equname;
	}
	public String getEquspecs() {
		return equspecs;
	}
	public void setEquspecs(String equspecs) {
		this.equspecs = equspecs;
	}
	public String getCode() {
		return code;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public Date getRdate() {
		return rdate;
	}
	public void setRdate(Date rdate) {
		this.rdate = rdate;
	}
	@ReferSerialTransfer(referCode = "support-defdoc")
	public Long getCgcode() {
		return cgcode;
	}
	@ReferDeserialTransfer
	public void setCgcode(Long cgcode) {
		this.cgcode = cgcode;
	}
	@ReferSerialTransfer(referCode = "equequipment")
	public Long getEqucode() {
		return equcode;
	}
	@ReferDeserialTransfer
	public void setEqucode(Long equcode) {
		this.equcode = equcode;
	}
	public Integer getScallnumber() {
		return scallnumber;
	}
	public void setScallnumber(Integer scallnumber) {
		this.scallnumber = scallnumber;
	}
	public Integer getScliangnumber() {
		return scliangnumber;
	}
	public void setScliangnumber(Integer scliangnumber) {
		this.scliangnumber = scliangnumber;
	}
	public Integer getScshijidate() {
		return scshijidate;
	}
	public void setScshijidate(Integer scshijidate) {
		this.scshijidate = scshijidate;
	}
	public Integer getScguzhangdate() {
		return scguzhangdate;
	}
	public void setScguzhangdate(Integer scguzhangdate) {
		this.scguzhangdate = scguzhangdate;
	}
	public Integer getScpinzhidate() {
		return scpinzhidate;
	}
	public void setScpinzhidate(Integer scpinzhidate) {
		this.scpinzhidate = scpinzhidate;
	}
	public Integer getScduantidate() {
		return scduantidate;
	}
	public void setScduantidate(Integer scduantidate) {
		this.scduantidate = scduantidate;
	}
	public Integer getScqinxidate() {
		return scqinxidate;
	}
	public void setScqinxidate(Integer scqinxidate) {
		this.scqinxidate = scqinxidate;
	}
	public Integer getScqitadate() {
		return scqitadate;
	}
	public void setScqitadate(Integer scqitadate) {
		this.scqitadate = scqitadate;
	}
	public Integer getScdanpinct() {
		return scdanpinct;
	}
	public void setScdanpinct(Integer scdanpinct) {
		this.scdanpinct = scdanpinct;
	}
	public Integer getScdingshijiagongdate() {
		return scdingshijiagongdate;
	}
	public void setScdingshijiagongdate(Integer scdingshijiagongdate) {
		this.scdingshijiagongdate = scdingshijiagongdate;
	}
	public Integer getScbillnumber() {
		return scbillnumber;
	}
	public void setScbillnumber(Integer scbillnumber) {
		this.scbillnumber = scbillnumber;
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
