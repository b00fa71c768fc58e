/*
 * Holds one report-repair record as a mutable bean. Ten Long fields pass through the framework
 * refer annotations: equcode under "equequipment", reusercode under "idm-user", redepcode under
 * "idm-dept" and seven under "support-defdoc". The String fields declared after repairstatus are
 * plain text with no annotation, and redate alone carries Jackson's JsonFormat.
 */
package com.lorlalio.business.work.vo;

import com.lorlalio.framework.skeleton.refer.annotation.ReferDeserialTransfer;
import com.lorlalio.framework.skeleton.refer.annotation.ReferSerialTransfer;
import com.lorlalio.framework.skeleton.template.BaseVO;
import com.fasterxml.jackson.annotation.JsonFormat;

import java.util.Date;

public class ReportrepairVO extends BaseVO{
	private static final long serialVersionUID = 1L;
	private String code;
	/**
	 * Written and read as a string in this pattern in GMT+8. An instant at 16:00:00 UTC renders
	 * with the time 00:00:00 on the next calendar day, since 16 plus 8 hours crosses midnight.
	 */
	@JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
	private Date redate;
	private Long equcode;
	private Long handlestate;
	private Long reusercode;
	private Long redepcode;
	private Long fauletype;
	private Long repairtype;
	private Long urgent;
	private String cause;
	private String photo;
	private Long isxuweixiu;
	/**
	 * scource is annotated under "support-defdoc", while sourcecode below is a bare Long with no
	 * annotation, so only scource has refer handling attached.
	 */
	private Long scource;
	private Long sourcecode;
	private String remarks;
	private Integer billState;
	private Long repairstatus;
	
	/**
	 * These String fields are set directly by callers. Nothing in this class links them to the
	 * annotated Long fields with similar names, such as handlestate and handlestatename, so each
	 * has to be filled on its own.
	 */
	private String shopName;
	private String pname;
	private String proName;
	private String equnames;
	private String equspecs;
	private String equnum;
	private String fauletypename;
	private String handlestatename;
	private String repairtypename;
	private String urgentnanme;
	private String scourcename;
	
	
	public String getScourcename() {
		return scourcename;
	}
	public void setScourcename(String scourcename) {
		this.scourcename = scourcename;
	}
	public String getUrgentnanme() {
		return urgentnanme;
	}
	public void setUrgentnanme(String urgentnanme) {
		this.urgentnanme = urgentnanme;
	}
	public String getRepairtypename() {
		return repairtypename;
	}
	public void setRepairtypename(String repairtypename) {
		this.repairtypename = repairtypename;
	}
	public String getHandlestatename() {
		return handlestatename;
	}
	public void setHandlestatename(String handlestatename) {
		this.handlestatename = handlestatename;
	}
	public String getFauletypename() {
		return fauletypename;
	}
	public void setFauletypename(String fauletypename) {
		this.fauletypename = fauletypename;
	}
	public String getEqunum() {
		return equnum;
	}
	public void setEqunum(String equnum) {
		this.equnum = equnum;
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
	public String getProName() {
		return proName;
	}
	public void setProName(String proName) {
		this.proName = proName;
	}
	public String getPname() {
		return pname;
	}
	public void setPname(String pname) {
		this.pname = pname;
	}
	public String getShopName() {
		return shopName;
	}
	public void setShopName(String shopName) {
		this.shopName = shopName;
	}
	public String getCode() {
		return code;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public Date getRedate() {
		return redate;
	}
	public void setRedate(Date redate) {
		this.redate = redate;
	}
	/**
	 * Equipment is the only field here keyed by "equequipment". The serial marker on the getter
	 * pairs with the deserial marker on the setter.
	 */
	@ReferSerialTransfer(referCode = "equequipment")
	public Long getEqucode() {
		return equcode;
	}
	@ReferDeserialTransfer
	public void setEqucode(Long equcode) {
		this.equcode = equcode;
	}
	
	/**
	 * handlestate and repairstatus both use "support-defdoc" but are separate fields, so setting
	 * one leaves the other unchanged.
	 */
	@ReferSerialTransfer(referCode = "support-defdoc")
	public Long getHandlestate() {
		return handlestate;
	}
	@ReferDeserialTransfer
	public void setHandlestate(Long handlestate) {
		this.handlestate = handlestate;
	}
	@ReferSerialTransfer(referCode = "idm-user")
	public Long getReusercode() {
		return reusercode;
	}
	@ReferDeserialTransfer
	public void setReusercode(Long reusercode) {
		this.reusercode = reusercode;
	}
	@ReferSerialTransfer(referCode = "idm-dept")
	public Long getRedepcode() {
		return redepcode;
	}
	@ReferDeserialTransfer
	public void setRedepcode(Long redepcode) {
		this.redepcode = redepcode;
	}
	@ReferSerialTransfer(referCode = "support-defdoc")
	public Long getFauletype() {
		return fauletype;
	}
	@ReferDeserialTransfer
	public void setFauletype(Long fauletype) {
		this.fauletype = fauletype;
	}
	@ReferSerialTransfer(referCode = "support-defdoc")
	public Long getRepairtype() {
		return repairtype;
	}
	@ReferDeserialTransfer
	public void setRepairtype(Long repairtype) {
		this.repairtype = repairtype;
	}
	@ReferSerialTransfer(referCode = "support-defdoc")
	public Long getUrgent() {
		return urgent;
	}
	@ReferDeserialTransfer
	public void setUrgent(Long urgent) {
		this.urgent = urgent;
	}
	public String getCause() {
		return cause;
	}
	public void setCause(String cause) {
		this.cause = cause;
	}
	public String getPhoto() {
		return photo;
	}
	public void setPhoto(String photo) {
		this.photo = photo;
	}
	@ReferSerialTransfer(referCode = "support-defdoc")
	public Long getIsxuweixiu() {
		return isxuweixiu;
	}
	@ReferDeserialTransfer
	public void setIsxuweixiu(Long isxuweixiu) {
		this.isxuweixiu = isxuweixiu;
	}
	@ReferSerialTransfer(referCode = "support-defdoc")
	public Long getScource() {
		return scource;
	}
	@ReferDeserialTransfer
	public void setScource(Long scource) {
		this.scource = scource;
	}
	/**
	 * No refer annotation here, unlike scource; this Long is stored and returned as given.
	 */
	public Long getSourcecode() {
		return sourcecode;
	}
	public void setSourcecode(Long sourcecode) {
		this.sourcecode = sourcecode;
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
	 * Like the other six "support-defdoc" fields, repairstatus keeps the serial marker on its
	 * getter and the deserial marker on its setter as a pair.
	 */
	@ReferSerialTransfer(referCode = "support-defdoc")
	public Long getRepairstatus() {
		return repairstatus;
	}
	@ReferDeserialTransfer
	public void setRepairstatus(Long repairstatus) {
		this.repairstatus = repairstatus;
	}
	
	
	
	
	
	
	
}
