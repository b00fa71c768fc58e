/*
 * Maps one row of ejc_equipment_repair to a MyBatis-Plus entity made of plain fields and paired
 * accessors, with no logic between them. Columns are bound by explicit @TableField names, several
 * camel-case or capitalised such as Code, reCode and wxDate, while fields and accessors use
 * all-lowercase forms. The annotation values, not the field names, decide what the SQL touches.
 * Numeric columns use Long or Integer wrappers, so a null column stays null instead of becoming
 * zero.
 */
package com.lorlalio.business.work.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;

@TableName("ejc_equipment_repair")
public class RepairEntity extends BaseEntity{
	
	/**
	 * Fixed serialization version; changing it stops instances serialized under the old value from
	 * being read back.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * The column is written "Code" with a capital C, while the field is lowercase. The annotation
	 * value must match the table if the database compares identifiers case-sensitively.
	 */
	@TableField(value = "Code")
	private String code;

	/**
	 * reCode is a separate Long column; it is not derived from the String code field above.
	 */
	@TableField(value = "reCode")
	private Long recode;

	@TableField(value = "wxDate")
	private Date wxdate;

	@TableField(value = "wxUserCode")
	private Long wxusercode;

	@TableField(value = "wxDepCode")
	private Long wxdepcode;

	@TableField(value = "content")
	private String content;

	/**
	 * begindate and enddate are independent Date fields, and nothing here checks that the begin
	 * date is not after the end date.
	 */
	@TableField(value = "beginDate")
	private Date begindate;

	@TableField(value = "endDate")
	private Date enddate;

	/**
	 * Integer wrapper, so code that unboxes it to int throws NullPointerException when the column
	 * was null.
	 */
	@TableField(value = "personNumber")
	private Integer personnumber;

	@TableField(value = "raUserCode")
	private Long rausercode;

	@TableField(value = "raShow")
	private String rashow;

	/**
	 * yanShouState is held as a Long code, and the values it may take are not constrained in this
	 * class.
	 */
	@TableField(value = "yanShouState")
	private Long yanshoustate;

	@TableField(value = "yanShouDate")
	private Date yanshoudate;

	@TableField(value = "remarks")
	private String remarks;

	/**
	 * bill_state is the only snake_case column here; its field is camel-case billState.
	 */
	@TableField(value = "bill_state")
	private Integer billState;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public Long getRecode() {
		return recode;
	}

	public void setRecode(Long recode) {
		this.recode = recode;
	}

	public Date getWxdate() {
		return wxdate;
	}

	public void setWxdate(Date wxdate) {
		this.wxdate = wxdate;
	}

	public Long getWxusercode() {
		return wxusercode;
	}

	public void setWxusercode(Long wxusercode) {
		this.wxusercode = wxusercode;
	}

	public Long getWxdepcode() {
		return wxdepcode;
	}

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

	public Long getRausercode() {
		return rausercode;
	}

	public void setRausercode(Long rausercode) {
		this.rausercode = rausercode;
	}

	public String getRashow() {
		return rashow;
	}

	public void setRashow(String rashow) {
		this.rashow = rashow;
	}

	public Long getYanshoustate() {
		return yanshoustate;
	}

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
