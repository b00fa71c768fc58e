/*
 * Maps one row of ejc_equipment_reportrepair to a MyBatis-Plus entity of plain fields with
 * matching getters and setters. Most columns are Long wrappers holding codes, with a few String
 * columns for text and Date for reDate. Each field is tied to its column by an explicit
 * @TableField name, so column spelling, including capitals and odd forms such as fauleType and
 * scource, must be kept in the annotation exactly as the table has it.
 */
package com.lorlalio.business.work.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;

@TableName("ejc_equipment_reportrepair")
public class ReportrepairEntity extends BaseEntity{

	/**
	 * Fixed serialization version; changing it stops instances serialized under the old value from
	 * being read back.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * The column is capitalised "Code", while the field is lowercase code.
	 */
	@TableField(value = "Code")
	private String code;

	@TableField(value = "reDate")
	private Date redate;

	/**
	 * equCode is a Long, not a String code; a null column gives a null value.
	 */
	@TableField(value = "equCode")
	private Long equcode;

	/**
	 * handleState, bill_state and repairStatus are three separate columns. Setting one never
	 * changes the others.
	 */
	@TableField(value = "handleState")
	private Long handlestate;

	@TableField(value = "reUserCode")
	private Long reusercode;

	@TableField(value = "reDepCode")
	private Long redepcode;

	/**
	 * The spelling fauleType comes from the annotation, and the field copies it; a rename must
	 * keep the annotation value matching the table.
	 */
	@TableField(value = "fauleType")
	private Long fauletype;

	@TableField(value = "repairType")
	private Long repairtype;

	@TableField(value = "urgent")
	private Long urgent;

	/**
	 * cause and photo are free Strings, and no length or format rule is enforced in this class.
	 */
	@TableField(value = "cause")
	private String cause;

	@TableField(value = "photo")
	private String photo;

	@TableField(value = "isXuWeiXiu")
	private Long isxuweixiu;

	/**
	 * scource and sourceCode are distinct Long columns, with each spelling taken as it stands in
	 * its annotation.
	 */
	@TableField(value = "scource")
	private Long scource;

	@TableField(value = "sourceCode")
	private Long sourcecode;

	@TableField(value = "remarks")
	private String remarks;

	@TableField(value = "bill_state")
	private Integer billState;

	/**
	 * repairStatus is declared after bill_state. Field order does not affect mapping because every
	 * column is named explicitly.
	 */
	@TableField(value = "repairStatus")
	private Long repairstatus;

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

	public Long getEqucode() {
		return equcode;
	}

	public void setEqucode(Long equcode) {
		this.equcode = equcode;
	}

	public Long getHandlestate() {
		return handlestate;
	}

	public void setHandlestate(Long handlestate) {
		this.handlestate = handlestate;
	}

	public Long getReusercode() {
		return reusercode;
	}

	public void setReusercode(Long reusercode) {
		this.reusercode = reusercode;
	}

	public Long getRedepcode() {
		return redepcode;
	}

	public void setRedepcode(Long redepcode) {
		this.redepcode = redepcode;
	}

	public Long getFauletype() {
		return fauletype;
	}

	public void setFauletype(Long fauletype) {
		this.fauletype = fauletype;
	}

	public Long getRepairtype() {
		return repairtype;
	}

	public void setRepairtype(Long repairtype) {
		this.repairtype = repairtype;
	}

	public Long getUrgent() {
		return urgent;
	}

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

	public Long getIsxuweixiu() {
		return isxuweixiu;
	}

	public void setIsxuweixiu(Long isxuweixiu) {
		this.isxuweixiu = isxuweixiu;
	}

	public Long getScource() {
		return scource;
	}

	public void setScource(Long scource) {
		this.scource = scource;
	}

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

	public Long getRepairstatus() {
		return repairstatus;
	}

	public void setRepairstatus(Long repairstatus) {
		this.repairstatus = repairstatus;
	}
}
