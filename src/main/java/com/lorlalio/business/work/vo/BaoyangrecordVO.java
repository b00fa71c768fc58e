/*
 * Describes one maintenance record header plus its checked-item rows, held as
 * BaoyangrecorddatailVO objects in baoyangrecorddatailEntities. plancode points to a plan through
 * a refer code that names the plan detail source, not the plan header. Five more Long fields
 * (sjendstate, xjusercode, xjdepcode, cgcode, isrepair) also carry refer annotations. A second
 * group of plain String fields, declared after the list, reuses names from BaoyangplandatailVO
 * such as equworkshop, equcode and exname, and adds jhcode; none of them is annotated. Every
 * accessor only stores and returns its value.
 */
package com.lorlalio.business.work.vo;

import com.lorlalio.framework.skeleton.refer.annotation.ReferDeserialTransfer;
import com.lorlalio.framework.skeleton.refer.annotation.ReferSerialTransfer;
import com.lorlalio.framework.skeleton.template.BaseVO;
import com.fasterxml.jackson.annotation.JsonFormat;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class BaoyangrecordVO extends BaseVO {
	
	private static final long serialVersionUID = 1L;
	/**
	 * 保养计划单
	 */
	private Long plancode;
	/**
	 * 保养记录单号
	 */
	private String code;
	/**
	 * 计划开始时间
	 */
	@JsonFormat(shape=JsonFormat.Shape.STRING, pattern="yyyy-MM-dd HH:mm:ss", timezone="GMT+8")
	private Date begindate;
	/**
	 * 计划结束日期
	 */
	@JsonFormat(shape=JsonFormat.Shape.STRING, pattern="yyyy-MM-dd HH:mm:ss", timezone="GMT+8")
	private Date enddate;
	/**
	 * 开始状态
	 */
	private String xjbeginstate;
	/**
	 * 风电机状态
	 */
	private Long sjendstate;
	/**
	 * 保养类型
	 */
	private String xjtype;
	/**
	 * 单据时间
	 */
	@JsonFormat(shape=JsonFormat.Shape.STRING, pattern="yyyy-MM-dd HH:mm:ss", timezone="GMT+8")
	private Date billdate;
	/**
	 * 保养员编码
	 */
	private Long xjusercode;
	/**
	 * 保养部门编码
	 */
	private Long xjdepcode;
	/**
	 * 保养员
	 */
	private String personus;
	/**
	 * 保养人数
	 */
	private Integer personnumber;
	/**
	 * 抄表时间
	 */
	private Long cgcode;
	/**
	 * 是否需要维修
	 */
	private Long isrepair;
	/**
	 * 备注
	 */
	private String remarks;
	/**
	 * 单据状态
	 */
	private Integer billState;
	/**
	 * 保养记录单子表集合
	 */
	private List<BaoyangrecorddatailVO> baoyangrecorddatailEntities = new ArrayList<BaoyangrecorddatailVO>();

	/**
	 * 所属车间
	 */
	private String equworkshop;
	/**
	 * From here on, each String field is declared right beside its accessors. These fields are
	 * plain text with no refer annotation, so they keep whatever was last set and are not tied to
	 * the equipment or plan they describe.
	 */
	public String getEquworkshop() {
		return equworkshop;
	}

	public void setEquworkshop(String equworkshop) {
		this.equworkshop = equworkshop;
	}

	/**
	 * 安装位置
	 */
	private String equplace;
	public String getEquplace() {
		return equplace;
	}

	public void setEquplace(String equplace) {
		this.equplace = equplace;
	}

	/**
	 * 生产单元
	 */
	private String equproduction;
	public String getEquproduction() {
		return equproduction;
	}

	public void setEquproduction(String equproduction) {
		this.equproduction = equproduction;
	}

	/**
	 * 计划名称
	 */
	private String jhname;
	public String getJhname() {
		return jhname;
	}

	public void setJhname(String jhname) {
		this.jhname = jhname;
	}

	/**
	 * 设备名称
	 */
	private String equnames;
	public String getEqunames() {
		return equnames;
	}

	public void setEqunames(String equnames) {
		this.equnames = equnames;
	}

	/**
	 * 设备编号
	 */
	private String equcode;
	public String getEqucode() {
		return equcode;
	}

	public void setEqucode(String equcode) {
		this.equcode = equcode;
	}

	/**
	 * 规格型号
	 */
	private String equspecs;
	public String getEquspecs() {
		return equspecs;
	}

	public void setEquspecs(String equspecs) {
		this.equspecs = equspecs;
	}

	/**
	 * 表单模板名称
	 */
	private String exname;
	public String getExname() {
		return exname;
	}

	public void setExname(String exname) {
		this.exname = exname;
	}

	/**
	 * 表单模板编号
	 */
	private String excode;
	public String getExcode() {
		return excode;
	}

	public void setExcode(String excode) {
		this.excode = excode;
	}

	/**
	 * 计划编号
	 */
	private String jhcode;
	/**
	 * jhcode has no counterpart in BaoyangplandatailVO; it is the only field in this group that
	 * the plan detail does not also carry.
	 */
	public String getJhcode() {
		return jhcode;
	}

	public void setJhcode(String jhcode) {
		this.jhcode = jhcode;
	}

	/**
	 * exaid, ecname and equid have no field comment here; fields with the same names are
	 * documented in BaoyangplandatailVO.
	 */
	private String exaid;
	public String getExaid() {
		return exaid;
	}

	public void setExaid(String exaid) {
		this.exaid = exaid;
	}

	private String ecname;
	public String getEcname() {
		return ecname;
	}

	public void setEcname(String ecname) {
		this.ecname = ecname;
	}

	private String equid;
	public String getEquid() {
		return equid;
	}

	public void setEquid(String equid) {
		this.equid = equid;
	}

	/**
	 * 获取保养计划单
	 * @return
	 */
	@ReferSerialTransfer(referCode = "equbaoyangplandetail")
	public Long getPlancode() {
		// The refer code is "equbaoyangplandetail", so the id belongs to a plan detail row rather
		// than to a BaoyangplanmainVO header.
		return this.plancode;
	}
	
	/**
	 * 设置保养计划单
	 * @param 	plancode
	 */
	@ReferDeserialTransfer
	public void setPlancode(Long plancode) {
		this.plancode = plancode;
	}
	/**
	 * 获取保养记录单号
	 * @return
	 */
	public String getCode() {
		return this.code;
	}
	
	/**
	 * 设置保养记录单号
	 * @param 	code
	 */
	public void setCode(String code) {
		this.code = code;
	}
	/**
	 * 获取计划开始时间
	 * @return
	 */
	public Date getBegindate() {
		// Jackson formats this Date with the pattern on the field in GMT+8, for example epoch 0 as
		// "1970-01-01 08:00:00"; enddate and billdate follow the same rule.
		return this.begindate;
	}
	
	/**
	 * 设置计划开始时间
	 * @param 	begindate
	 */
	public void setBegindate(Date begindate) {
		this.begindate = begindate;
	}
	/**
	 * 获取计划结束日期
	 * @return
	 */
	public Date getEnddate() {
		return this.enddate;
	}
	
	/**
	 * 设置计划结束日期
	 * @param 	enddate
	 */
	public void setEnddate(Date enddate) {
		this.enddate = enddate;
	}
	/**
	 * 获取开始状态
	 * @return
	 */
	public String getXjbeginstate() {
		// The start state is free text, while the end state in sjendstate is a Long tied to
		// support-defdoc, so the two are stored in different forms and cannot be compared
		// directly.
		return this.xjbeginstate;
	}
	
	/**
	 * 设置开始状态
	 * @param 	xjbeginstate
	 */
	public void setXjbeginstate(String xjbeginstate) {
		this.xjbeginstate = xjbeginstate;
	}
	/**
	 * 获取风电机状态
	 * @return
	 */
	@ReferSerialTransfer(referCode = "support-defdoc")
	public Long getSjendstate() {
		return this.sjendstate;
	}
	
	/**
	 * 设置风电机状态
	 * @param 	sjendstate
	 */
	@ReferDeserialTransfer
	public void setSjendstate(Long sjendstate) {
		this.sjendstate = sjendstate;
	}
	/**
	 * 获取保养类型
	 * @return
	 */
	public String getXjtype() {
		return this.xjtype;
	}
	
	/**
	 * 设置保养类型
	 * @param 	xjtype
	 */
	public void setXjtype(String xjtype) {
		this.xjtype = xjtype;
	}
	/**
	 * 获取单据时间
	 * @return
	 */
	public Date getBilldate() {
		return this.billdate;
	}
	
	/**
	 * 设置单据时间
	 * @param 	billdate
	 */
	public void setBilldate(Date billdate) {
		this.billdate = billdate;
	}
	/**
	 * 获取保养员编码
	 * @return
	 */
	@ReferSerialTransfer(referCode = "idm-user")
	public Long getXjusercode() {
		return this.xjusercode;
	}
	
	/**
	 * 设置保养员编码
	 * @param 	xjusercode
	 */
	@ReferDeserialTransfer
	public void setXjusercode(Long xjusercode) {
		this.xjusercode = xjusercode;
	}
	/**
	 * 获取保养部门编码
	 * @return
	 */
	@ReferSerialTransfer(referCode = "idm-dept")
	public Long getXjdepcode() {
		return this.xjdepcode;
	}
	
	/**
	 * 设置保养部门编码
	 * @param 	xjdepcode
	 */
	@ReferDeserialTransfer
	public void setXjdepcode(Long xjdepcode) {
		this.xjdepcode = xjdepcode;
	}
	/**
	 * 获取保养员
	 * @return
	 */
	public String getPersonus() {
		return this.personus;
	}
	
	/**
	 * 设置保养员
	 * @param 	personus
	 */
	public void setPersonus(String personus) {
		this.personus = personus;
	}
	/**
	 * 获取保养人数
	 * @return
	 */
	public Integer getPersonnumber() {
		// Nothing links this count to personus, which is free text, so the number of names in
		// personus and this value can disagree.
		return this.personnumber;
	}
	
	/**
	 * 设置保养人数
	 * @param 	personnumber
	 */
	public void setPersonnumber(Integer personnumber) {
		this.personnumber = personnumber;
	}
	/**
	 * 获取抄表时间
	 * @return
	 */
	@ReferSerialTransfer(referCode = "support-defdoc")
	public Long getCgcode() {
		// cgcode is a Long id under the support-defdoc refer code, not a Date, so no date pattern
		// or time zone applies to it.
		return this.cgcode;
	}
	
	/**
	 * 设置抄表时间
	 * @param 	cgcode
	 */
	@ReferDeserialTransfer
	public void setCgcode(Long cgcode) {
		this.cgcode = cgcode;
	}
	/**
	 * 获取是否需要维修
	 * @return
	 */
	@ReferSerialTransfer(referCode = "support-defdoc")
	public Long getIsrepair() {
		// isrepair is a Long id looked up under support-defdoc, not a Boolean; null means the
		// field was never set.
		return this.isrepair;
	}
	
	/**
	 * 设置是否需要维修
	 * @param 	isrepair
	 */
	@ReferDeserialTransfer
	public void setIsrepair(Long isrepair) {
		this.isrepair = isrepair;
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
	 * 获取保养记录单子表
	 * @return
	 */
	public List<BaoyangrecorddatailVO> getBaoyangrecorddatailEntities() {
		// Returns the live list; it starts empty, and edits made through it change this record's
		// rows.
		return this.baoyangrecorddatailEntities;
	}
	
	/**
	 * 设置保养记录单子表
	 * @param	baoyangrecorddatailEntities
	 */
	public void setBaoyangrecorddatailEntities(List<BaoyangrecorddatailVO> baoyangrecorddatailEntities) {
		// Stores the given reference unchanged; a null argument leaves the getter returning null.
		this.baoyangrecorddatailEntities = baoyangrecorddatailEntities;
	}
}
