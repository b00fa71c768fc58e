/*
 * Holds one detail row as a mutable bean whose fields are stored and returned unchanged, plus a
 * nested list of ExamineschemedetailEntity objects. Only the equname accessor pair carries the
 * framework refer annotations, keyed by "equequipment". ExamineplanmainVO keeps a list of these
 * objects, so instances of this class end up inside that class's child list.
 */
package com.lorlalio.business.work.vo;

import com.lorlalio.business.work.bean.ExamineschemedetailEntity;
import com.lorlalio.framework.skeleton.refer.annotation.ReferDeserialTransfer;
import com.lorlalio.framework.skeleton.refer.annotation.ReferSerialTransfer;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.ArrayList;
import java.util.List;

public class ExamineplandetaillVO extends BaseVO{
	/**
	 * Fixed at 1L, so Java serialization does not derive a new ID when fields are added or
	 * removed; change it only to make older streams fail on purpose.
	 */
	private static final long serialVersionUID = 1L;
	private Long mid;
	private String equcode;
	private String remarks;
	private Integer billState;
	/**
	 * A Long, unlike the String equnames below, and the one field handled through the refer
	 * annotations on its accessors.
	 */
	private Long equname;
	private String equworkshop;
	private String equplace;
	private String equproduction;
	private String jhname;
	private String equnames;
	private String equspecs;
	private String exname;
	private String code;
	private String exaid;
	private String ecname;
	private String status;
	private String equid;
	/**
	 * Starts as an empty ArrayList, so the getter returns a list rather than null until the setter
	 * replaces it. The field shares its name with its element type, so in an expression inside
	 * this class the name means the field, and in a type position it means the class.
	 */
	private List<ExamineschemedetailEntity> ExamineschemedetailEntity = new ArrayList<ExamineschemedetailEntity>();
	
	
	
	public List<ExamineschemedetailEntity> getExamineschemedetailEntity() {
		return ExamineschemedetailEntity;
	}
	/**
	 * Stores the caller's list reference without copying it, so later changes to that list show
	 * through the getter; passing null makes the getter return null.
	 */
	public void setExamineschemedetailEntity(List<ExamineschemedetailEntity> examineschemedetailEntity) {
		ExamineschemedetailEntity = examineschemedetailEntity;
	}
	public String getEquid() {
		return equid;
	}
	public void setEquid(String equid) {
		this.equid = equid;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public String getEcname() {
		return ecname;
	}
	public void setEcname(String ecname) {
		this.ecname = ecname;
	}
	public String getExaid() {
		return exaid;
	}
	public void setExaid(String exaid) {
		this.exaid = exaid;
	}
	public String getCode() {
		return code;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public String getEqunames() {
		return equnames;
	}
	public String getExname() {
		return exname;
	}
	public void setExname(String exname) {
		this.exname = exname;
	}
	public String getEquspecs() {
		return equspecs;
	}
	public void setEquspecs(String equspecs) {
		this.equspecs = equspecs;
	}
	public void setEqunames(String equnames) {
		this.equnames = equnames;
	}
	public String getJhname() {
		return jhname;
	}
	public void setJhname(String jhname) {
		this.jhname = jhname;
	}
	public Long getMid() {
		return mid;
	}
	public void setMid(Long mid) {
		this.mid = mid;
	}
	public String getEqucode() {
		return equcode;
	}
	public void setEqucode(String equcode) {
		this.equcode = equcode;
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
	/**
	 * The serial annotation sits on the getter and the matching deserial one on the setter, so
	 * renaming or retyping equname means moving both together.
	 */
	@ReferSerialTransfer(referCode = "equequipment")
	public Long getEquname() {
		return equname;
	}
	@ReferDeserialTransfer
	public void setEquname(Long equname) {
		this.equname = equname;
	}
	public String getEquworkshop() {
		return equworkshop;
	}
	public void setEquworkshop(String equworkshop) {
		this.equworkshop = equworkshop;
	}
	public String getEquplace() {
		return equplace;
	}
	public void setEquplace(String equplace) {
		this.equplace = equplace;
	}
	public String getEquproduction() {
		return equproduction;
	}
	public void setEquproduction(String equproduction) {
		this.equproduction = equproduction;
	}
	


}
