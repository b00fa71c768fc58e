/*
 * Carries one detail row of a maintenance plan: a header id in mid, one piece of equipment, and
 * the form template used for it. Instances sit in the list held by BaoyangplanmainVO. The Long
 * equname is the one field whose accessors carry refer annotations, with referCode "equequipment".
 * Every other field is a plain value whose getter and setter store and return it unchanged with no
 * checks, so any field may be null.
 */
package com.lorlalio.business.work.vo;

import com.lorlalio.framework.skeleton.refer.annotation.ReferDeserialTransfer;
import com.lorlalio.framework.skeleton.refer.annotation.ReferSerialTransfer;
import com.lorlalio.framework.skeleton.template.BaseVO;

public class BaoyangplandatailVO extends BaseVO {
	
	/**
	 * Java serialization compares this value when reading an instance back, so changing it makes
	 * previously written streams fail to load.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * 表头id
	 */
	private Long mid;
	/**
	 * 设备编号
	 */
	private String equcode;
	/**
	 * 设备名称
	 */
	private Long equname;
	/**
	 * 所属车间
	 */
	private String equworkshop;
	/**
	 * 安装位置
	 */
	private String equplace;
	/**
	 * 生产单元
	 */
	private String equproduction;
	/**
	 * 备注
	 */
	private String remarks;
	/**
	 * 单据状态
	 */
	private Integer billState;
	/**
	 * 计划名称
	 */
	private String jhname;
	/**
	 * 设备名称
	 */
	private String equnames;
	/**
	 * 规格型号
	 */
	private String equspecs;
	/**
	 * 表单模板名称
	 */
	private String exname;
	/**
	 * 表单模板编号
	 */
	private String excode;
	/**
	 * 保养类型主键
	 */
	private String code;
	/**
	 * 表单设计
	 */
	private String exaid;
	/**
	 * 表单字段英文名
	 */
	private String ecname;
	/**
	 * 状态24小时备用(0=不是，1=是)
	 */
	private String status;
	/**
	 * 设备编号
	 */
	private String equid;
	/**
	 * 保养类型名称
	 */
	private String xjtypename;

	/**
	 * The accessors from here down to setJhname cover the form template, the text equipment name,
	 * the spec and the plan name. These are plain Strings with no refer annotation, so whatever
	 * text is set is carried as is.
	 */
	public String getExname() {
		return exname;
	}

	public void setExname(String exname) {
		this.exname = exname;
	}

	public String getExcode() {
		return excode;
	}

	public void setExcode(String excode) {
		this.excode = excode;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getExaid() {
		return exaid;
	}

	public void setExaid(String exaid) {
		this.exaid = exaid;
	}

	public String getEcname() {
		return ecname;
	}

	public void setEcname(String ecname) {
		this.ecname = ecname;
	}

	/**
	 * status is a String, so the 0/1 flag in its field comment must be compared as the text "1",
	 * not the number 1; no other value is rejected.
	 */
	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getEquid() {
		return equid;
	}

	public void setEquid(String equid) {
		this.equid = equid;
	}

	public String getXjtypename() {
		return xjtypename;
	}

	public void setXjtypename(String xjtypename) {
		this.xjtypename = xjtypename;
	}

	public String getEquspecs() {
		return equspecs;
	}

	public void setEquspecs(String equspecs) {
		this.equspecs = equspecs;
	}

	/**
	 * equnames is the text name of the equipment and is separate from the Long equname below,
	 * which holds an id tied to the equequipment refer code; setting one does not change the
	 * other.
	 */
	public String getEqunames() {
		return equnames;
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

	/**
	 * 获取表头id
	 * @return
	 */
	public Long getMid() {
		return this.mid;
	}
	
	/**
	 * 设置表头id
	 * @param 	mid
	 */
	public void setMid(Long mid) {
		this.mid = mid;
	}
	/**
	 * 获取设备编号
	 * @return
	 */
	public String getEqucode() {
		return this.equcode;
	}
	
	/**
	 * 设置设备编号
	 * @param 	equcode
	 */
	public void setEqucode(String equcode) {
		this.equcode = equcode;
	}
	/**
	 * 获取设备名称
	 * @return
	 */
	@ReferSerialTransfer(referCode = "equequipment")
	public Long getEquname() {
		// The referCode on this getter and the bare @ReferDeserialTransfer on setEquname are the
		// only places the link to equequipment is declared, so retyping or renaming this property
		// must keep both annotations in step.
		return this.equname;
	}
	
	/**
	 * 设置设备名称
	 * @param 	equname
	 */
	@ReferDeserialTransfer
	public void setEquname(Long equname) {
		this.equname = equname;
	}
	/**
	 * 获取所属车间
	 * @return
	 */
	public String getEquworkshop() {
		return this.equworkshop;
	}
	
	/**
	 * 设置所属车间
	 * @param 	equworkshop
	 */
	public void setEquworkshop(String equworkshop) {
		this.equworkshop = equworkshop;
	}
	/**
	 * 获取安装位置
	 * @return
	 */
	public String getEquplace() {
		return this.equplace;
	}
	
	/**
	 * 设置安装位置
	 * @param 	equplace
	 */
	public void setEquplace(String equplace) {
		this.equplace = equplace;
	}
	/**
	 * 获取生产单元
	 * @return
	 */
	public String getEquproduction() {
		return this.equproduction;
	}
	
	/**
	 * 设置生产单元
	 * @param 	equproduction
	 */
	public void setEquproduction(String equproduction) {
		this.equproduction = equproduction;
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
		// Boxed Integer, so it is null until set; callers that unbox it into an int without a null
		// check throw NullPointerException.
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
