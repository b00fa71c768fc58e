/*
 * Maps one row of dc_fileissue_record onto a BaseEntity subclass with fifteen extra columns. These
 * are a center id, an order number, the file's code, name, internal code and version, the
 * receiving department name, the receiving user's id, code and name, a count, host and paper
 * flags, the creating department id and a source id. Each @TableField value names the column, and
 * each accessor only reads or writes its field.
 */
package com.lorlalio.business.dc.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

@TableName("dc_fileissue_record")
public class DcFileissueRecordEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

	/**
	 * Every numeric column uses a boxed type, so a NULL column maps to null, and unboxing such a
	 * value into int or long throws NullPointerException.
	 */
	@TableField(value = "center_id")
	private Long centerId;

	@TableField(value = "order_num")
	private Integer orderNum;

	@TableField(value = "file_code")
	private String fileCode;

	@TableField(value = "file_name")
	private String fileName;

	@TableField(value = "file_internal_code")
	private String fileInternalCode;

	@TableField(value = "file_vsn")
	private String fileVsn;

	@TableField(value = "receive_dept_name")
	private String receiveDeptName;

	/**
	 * The receiver is stored three ways (id, code and name), each set separately, and nothing in
	 * this class keeps the three consistent.
	 */
	@TableField(value = "receive_user_id")
	private Long receiveUserId;

	@TableField(value = "receive_user_code")
	private String receiveUserCode;

	@TableField(value = "receive_user_name")
	private String receiveUserName;

	@TableField(value = "num")
	private Integer num;

	/**
	 * Both flags are plain strings rather than booleans, and this class places no limit on their
	 * values.
	 */
	@TableField(value = "host_flag")
	private String hostFlag;

	@TableField(value = "create_dept_id")
	private Long createDeptId;

	@TableField(value = "paper_flag")
	private String paperFlag;

	@TableField(value = "source_id")
	private Long sourceId;

	/**
	 * The sourceId accessors come first although the field is declared last; member order has no
	 * effect on column mapping.
	 */
	public Long getSourceId() {
		return sourceId;
	}

	public void setSourceId(Long sourceId) {
		this.sourceId = sourceId;
	}

	public Long getCenterId() {
		return centerId;
	}

	public void setCenterId(Long centerId) {
		this.centerId = centerId;
	}

	public Integer getOrderNum() {
		return orderNum;
	}

	public void setOrderNum(Integer orderNum) {
		this.orderNum = orderNum;
	}

	public String getFileCode() {
		return fileCode;
	}

	public void setFileCode(String fileCode) {
		this.fileCode = fileCode;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public String getFileInternalCode() {
		return fileInternalCode;
	}

	public void setFileInternalCode(String fileInternalCode) {
		this.fileInternalCode = fileInternalCode;
	}

	public String getFileVsn() {
		return fileVsn;
	}

	public void setFileVsn(String fileVsn) {
		this.fileVsn = fileVsn;
	}

	public String getReceiveDeptName() {
		return receiveDeptName;
	}

	public void setReceiveDeptName(String receiveDeptName) {
		this.receiveDeptName = receiveDeptName;
	}

	public String getReceiveUserCode() {
		return receiveUserCode;
	}

	public void setReceiveUserCode(String receiveUserCode) {
		this.receiveUserCode = receiveUserCode;
	}

	public String getReceiveUserName() {
		return receiveUserName;
	}

	public void setReceiveUserName(String receiveUserName) {
		this.receiveUserName = receiveUserName;
	}

	public Integer getNum() {
		return num;
	}

	public void setNum(Integer num) {
		this.num = num;
	}

	public String getHostFlag() {
		return hostFlag;
	}

	public void setHostFlag(String hostFlag) {
		this.hostFlag = hostFlag;
	}

	public Long getCreateDeptId() {
		return createDeptId;
	}

	public void setCreateDeptId(Long createDeptId) {
		this.createDeptId = createDeptId;
	}

	public Long getReceiveUserId() {
		return receiveUserId;
	}

	public void setReceiveUserId(Long receiveUserId) {
		this.receiveUserId = receiveUserId;
	}

	public String getPaperFlag() {
		return paperFlag;
	}

	public void setPaperFlag(String paperFlag) {
		this.paperFlag = paperFlag;
	}
}
