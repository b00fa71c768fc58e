package com.lorlalio.business.work.vo;

import com.lorlalio.framework.skeleton.refer.annotation.ReferDeserialTransfer;
import com.lorlalio.framework.skeleton.refer.annotation.ReferSerialTransfer;
import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * Detail row of a maintenance record. mid holds the header id of the owning BaoyangrecordVO.
 */
public class BaoyangrecorddatailVO extends BaseVO {
	
	/**
	 * Fixed serial version. Changing it makes instances serialized under the old value unreadable.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * 表头id
	 */
	private Long mid;
	/**
	 * 序号
	 */
	private String sortcode;
	/**
	 * 项目
	 */
	private String eproject;
	/**
	 * 保养内容
	 */
	private String escondent;
	/**
	 * 开始状态/说明
	 */
	private String othermessage;
	/**
	 * 结束状态
	 */
	private Long estime;
	/**
	 * 检查结果
	 */
	private String result;
	/**
	 * 原因
	 */
	private String cause;
	/**
	 * 备注
	 */
	private String remarks;
	/**
	 * 单据状态
	 */
	private Integer billState;
	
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
	 * 获取序号
	 * @return
	 */
	public String getSortcode() {
		// sortcode is a String, so ordering by it is lexical: "10" sorts before "2" unless the
		// values are padded or converted.
		return this.sortcode;
	}
	
	/**
	 * 设置序号
	 * @param 	sortcode
	 */
	public void setSortcode(String sortcode) {
		this.sortcode = sortcode;
	}
	/**
	 * 获取项目
	 * @return
	 */
	public String getEproject() {
		return this.eproject;
	}
	
	/**
	 * 设置项目
	 * @param 	eproject
	 */
	public void setEproject(String eproject) {
		this.eproject = eproject;
	}
	/**
	 * 获取保养内容
	 * @return
	 */
	public String getEscondent() {
		return this.escondent;
	}
	
	/**
	 * 设置保养内容
	 * @param 	escondent
	 */
	public void setEscondent(String escondent) {
		this.escondent = escondent;
	}
	/**
	 * 获取开始状态/说明
	 * @return
	 */
	public String getOthermessage() {
		return this.othermessage;
	}
	
	/**
	 * 设置开始状态/说明
	 * @param 	othermessage
	 */
	public void setOthermessage(String othermessage) {
		this.othermessage = othermessage;
	}
	/**
	 * 获取结束状态
	 * @return
	 */
	@ReferSerialTransfer(referCode = "support-defdoc")
	public Long getEstime() {
		// Despite the name, estime is the end state, stored as a Long key under "support-defdoc".
		// The start state is free text in othermessage.
		return this.estime;
	}
	
	/**
	 * 设置结束状态
	 * @param 	estime
	 */
	@ReferDeserialTransfer
	public void setEstime(Long estime) {
		this.estime = estime;
	}
	/**
	 * 获取检查结果
	 * @return
	 */
	public String getResult() {
		return this.result;
	}
	
	/**
	 * 设置检查结果
	 * @param 	result
	 */
	public void setResult(String result) {
		this.result = result;
	}
	/**
	 * 获取原因
	 * @return
	 */
	public String getCause() {
		return this.cause;
	}
	
	/**
	 * 设置原因
	 * @param 	cause
	 */
	public void setCause(String cause) {
		this.cause = cause;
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
}
