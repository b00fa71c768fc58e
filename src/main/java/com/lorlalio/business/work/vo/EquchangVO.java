/*
 * Carries one equipment change record: which equipment changed (equcode), when (cdate), the change
 * type, and the old and new responsible department, person and supplier. The old values (colddep,
 * coldperson, coldsup) are Strings. The new ones (cnextdep, cnextperson, cnextsup) are Long ids
 * whose getters name a reference source through @ReferSerialTransfer. Six more unannotated Strings
 * (shopName, pname, proName, ecname, comname, equname) sit at the top with their accessors. cdate
 * has a Jackson date pattern, while capprovedate does not.
 */
package com.lorlalio.business.work.vo;

import com.lorlalio.framework.skeleton.refer.annotation.ReferDeserialTransfer;
import com.lorlalio.framework.skeleton.refer.annotation.ReferSerialTransfer;
import com.lorlalio.framework.skeleton.template.BaseVO;
import com.fasterxml.jackson.annotation.JsonFormat;

import java.util.Date;

public class EquchangVO extends BaseVO {
	
	private static final long serialVersionUID = 1L;
	/**
	 * 变更编号
	 */
	private String code;
	/**
	 * 变更时间
	 */
	@JsonFormat(shape=JsonFormat.Shape.STRING, pattern="yyyy-MM-dd HH:mm:ss", timezone="GMT+8")
	private Date cdate;
	/**
	 * 设备编号
	 */
	private Long equcode;
	/**
	 * 变更类型
	 */
	private Long ctype;
	/**
	 * 备注
	 */
	private String cmessage;
	/**
	 * 原责任部门
	 */
	private String colddep;
	/**
	 * 原责任人
	 */
	private String coldperson;
	/**
	 * 现责任部门
	 */
	private Long cnextdep;
	/**
	 * 现责任人
	 */
	private Long cnextperson;
	/**
	 * 原供应商名称
	 */
	private String coldsup;
	/**
	 * 当前供应商名称
	 */
	private Long cnextsup;
	/**
	 * 制单部门编码
	 */
	private String cdepcode;
	/**
	 * 制单人编码
	 */
	private String cpercode;
	/**
	 * 审批人
	 */
	private String capprovalperson;
	/**
	 * 审批时间
	 */
	private Date capprovedate;
	/**
	 * 备注
	 */
	private String remarks;
	/**
	 * 单据状态
	 */
	private Integer billState;

	/**
	 * These six String fields have no field comment and no refer annotation. equname here is a
	 * String, unlike the Long equname in BaoyangplandatailVO, so code copying between the two
	 * types must convert.
	 */
	private String shopName;
	public String getShopName() {
		return shopName;
	}

	public void setShopName(String shopName) {
		this.shopName = shopName;
	}

	private String pname;
	public String getPname() {
		return pname;
	}

	public void setPname(String pname) {
		this.pname = pname;
	}

	private String proName;
	public String getProName() {
		return proName;
	}

	public void setProName(String proName) {
		this.proName = proName;
	}

	private String ecname;
	public String getEcname() {
		return ecname;
	}

	public void setEcname(String ecname) {
		this.ecname = ecname;
	}

	private String comname;
	public String getComname() {
		return comname;
	}

	public void setComname(String comname) {
		this.comname = comname;
	}

	private String equname;
	public String getEquname() {
		return equname;
	}

	public void setEquname(String equname) {
		this.equname = equname;
	}

	/**
	 * 获取变更编号
	 * @return
	 */
	public String getCode() {
		return this.code;
	}
	
	/**
	 * 设置变更编号
	 * @param 	code
	 */
	public void setCode(String code) {
		this.code = code;
	}
	/**
	 * 获取变更时间
	 * @return
	 */
	public Date getCdate() {
		// Jackson writes and parses cdate as "yyyy-MM-dd HH:mm:ss" in GMT+8, so epoch 0 appears as
		// "1970-01-01 08:00:00".
		return this.cdate;
	}
	
	/**
	 * 设置变更时间
	 * @param 	cdate
	 */
	public void setCdate(Date cdate) {
		this.cdate = cdate;
	}
	/**
	 * 获取设备编号
	 * @return
	 */
	@ReferSerialTransfer(referCode = "equequipment")
	public Long getEqucode() {
		// equcode here is a Long id under the equequipment refer code, whereas
		// BaoyangplandatailVO.equcode is a String, so the same name carries different types across
		// the two classes.
		return this.equcode;
	}
	
	/**
	 * 设置设备编号
	 * @param 	equcode
	 */
	@ReferDeserialTransfer
	public void setEqucode(Long equcode) {
		this.equcode = equcode;
	}
	/**
	 * 获取变更类型
	 * @return
	 */
	@ReferSerialTransfer(referCode = "support-defdoc")
	public Long getCtype() {
		return this.ctype;
	}
	
	/**
	 * 设置变更类型
	 * @param 	ctype
	 */
	@ReferDeserialTransfer
	public void setCtype(Long ctype) {
		this.ctype = ctype;
	}
	/**
	 * 获取备注
	 * @return
	 */
	public String getCmessage() {
		// cmessage and remarks both carry the field comment 备注 but are separate fields; setting
		// one leaves the other unchanged.
		return this.cmessage;
	}
	
	/**
	 * 设置备注
	 * @param 	cmessage
	 */
	public void setCmessage(String cmessage) {
		this.cmessage = cmessage;
	}
	/**
	 * 获取原责任部门
	 * @return
	 */
	public String getColddep() {
		// colddep is a String while its counterpart cnextdep is a Long id, so moving a new
		// department into the old slot, or comparing the two, needs an explicit conversion; the
		// same applies to coldperson and coldsup.
		return this.colddep;
	}
	
	/**
	 * 设置原责任部门
	 * @param 	colddep
	 */
	public void setColddep(String colddep) {
		this.colddep = colddep;
	}
	/**
	 * 获取原责任人
	 * @return
	 */
	public String getColdperson() {
		return this.coldperson;
	}
	
	/**
	 * 设置原责任人
	 * @param 	coldperson
	 */
	public void setColdperson(String coldperson) {
		this.coldperson = coldperson;
	}
	/**
	 * 获取现责任部门
	 * @return
	 */
	@ReferSerialTransfer(referCode = "idm-dept")
	public Long getCnextdep() {
		return this.cnextdep;
	}
	
	/**
	 * 设置现责任部门
	 * @param 	cnextdep
	 */
	@ReferDeserialTransfer
	public void setCnextdep(Long cnextdep) {
		this.cnextdep = cnextdep;
	}
	/**
	 * 获取现责任人
	 * @return
	 */
	@ReferSerialTransfer(referCode = "idm-user")
	public Long getCnextperson() {
		return this.cnextperson;
	}
	
	/**
	 * 设置现责任人
	 * @param 	cnextperson
	 */
	@ReferDeserialTransfer
	public void setCnextperson(Long cnextperson) {
		this.cnextperson = cnextperson;
	}
	/**
	 * 获取原供应商名称
	 * @return
	 */
	public String getColdsup() {
		return this.coldsup;
	}
	
	/**
	 * 设置原供应商名称
	 * @param 	coldsup
	 */
	public void setColdsup(String coldsup) {
		this.coldsup = coldsup;
	}
	/**
	 * 获取当前供应商名称
	 * @return
	 */
	@ReferSerialTransfer(referCode = "equsupplier")
	public Long getCnextsup() {
		// cnextsup is the only field here under the "equsupplier" refer code; its old-value
		// partner coldsup is plain text.
		return this.cnextsup;
	}
	
	/**
	 * 设置当前供应商名称
	 * @param 	cnextsup
	 */
	@ReferDeserialTransfer
	public void setCnextsup(Long cnextsup) {
		this.cnextsup = cnextsup;
	}
	/**
	 * 获取制单部门编码
	 * @return
	 */
	public String getCdepcode() {
		return this.cdepcode;
	}
	
	/**
	 * 设置制单部门编码
	 * @param 	cdepcode
	 */
	public void setCdepcode(String cdepcode) {
		this.cdepcode = cdepcode;
	}
	/**
	 * 获取制单人编码
	 * @return
	 */
	public String getCpercode() {
		return this.cpercode;
	}
	
	/**
	 * 设置制单人编码
	 * @param 	cpercode
	 */
	public void setCpercode(String cpercode) {
		this.cpercode = cpercode;
	}
	/**
	 * 获取审批人
	 * @return
	 */
	public String getCapprovalperson() {
		return this.capprovalperson;
	}
	
	/**
	 * 设置审批人
	 * @param 	capprovalperson
	 */
	public void setCapprovalperson(String capprovalperson) {
		this.capprovalperson = capprovalperson;
	}
	/**
	 * 获取审批时间
	 * @return
	 */
	public Date getCapprovedate() {
		// capprovedate has no @JsonFormat, so it follows the ObjectMapper's default date handling
		// rather than the pattern and GMT+8 zone used on cdate. Text in cdate's layout may not
		// parse the same way here.
		return this.capprovedate;
	}
	
	/**
	 * 设置审批时间
	 * @param 	capprovedate
	 */
	public void setCapprovedate(Date capprovedate) {
		this.capprovedate = capprovedate;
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
		// Boxed Integer, so it is null until set; unboxing it without a null check throws
		// NullPointerException.
		return this.billState;
	}
	
	/**
	 * 设置单据状态
	 * @param 	billState
	 */
	public void setBillState(Integer billState) {
		this.billState = billState;
	}
}
