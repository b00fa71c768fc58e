/*
 * Holds the header of a standard-hour bill: its state, code, preparer, preparation date and
 * remarks. It also holds two lists for the sub-table: detail rows as untyped JSON objects and
 * column configuration entries. The preparer id getter and setter carry refer annotations using
 * the "idm-employee" code, and the date is formatted as yyyy-MM-dd in GMT+8 when serialised by
 * Jackson.
 */
package com.lorlalio.business.basedata.vo;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.framework.skeleton.refer.annotation.ReferDeserialTransfer;
import com.lorlalio.framework.skeleton.refer.annotation.ReferSerialTransfer;
import com.lorlalio.framework.skeleton.template.BaseVO;
import com.fasterxml.jackson.annotation.JsonFormat;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

/**
 * <p>
 * 标准工时，主表VO实体类
 * </p>
 */
public class StandardHourVO extends BaseVO {

	private static final long serialVersionUID = 1L;

	/**
	 *   单据状态
	 */
	private Integer billState;
	/**
	 *   单据编码
	 */
	private String billCode;
	/**
	 *   填制人id
	 */
	private Long establishUserId;
	/**
	 *   填制人
	 */
	private String establishUserName;
	/**
	 *   填制日期
	 */
	@JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
	private Date establishDate;
	/**
	 *   备注
	 */
	private String remarks;

	/**
	 * Rows are JSONObject rather than a typed VO, so each row can carry whatever keys the
	 * configuration describes. The list starts empty, so the getter returns a non-null list unless
	 * a setter call passes null.
	 */
	private List<JSONObject> detailList = new ArrayList<>();

	/**
	 * Declared as LinkedList, keeping insertion order. It also starts empty and is replaced, not
	 * copied, by the setter.
	 */
	private LinkedList<StandardHourSubtableConfigVO> configList = new LinkedList<>();

	public Integer getBillState() {
		return billState;
	}

	public void setBillState(Integer billState) {
		this.billState = billState;
	}

	public String getBillCode() {
		return billCode;
	}

	public void setBillCode(String billCode) {
		this.billCode = billCode;
	}

	/**
	 * Only the preparer id is marked with refer annotations; the preparer name is a separate plain
	 * field that nothing in this class fills or checks.
	 */
	@ReferSerialTransfer(referCode = "idm-employee")
	public Long getEstablishUserId() {
		return establishUserId;
	}

	@ReferDeserialTransfer
	public void setEstablishUserId(Long establishUserId) {
		this.establishUserId = establishUserId;
	}

	public String getEstablishUserName() {
		return establishUserName;
	}

	public void setEstablishUserName(String establishUserName) {
		this.establishUserName = establishUserName;
	}

	public Date getEstablishDate() {
		return establishDate;
	}

	public void setEstablishDate(Date establishDate) {
		this.establishDate = establishDate;
	}

	public String getRemarks() {
		return remarks;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	public List<JSONObject> getDetailList() {
		return detailList;
	}

	public void setDetailList(List<JSONObject> detailList) {
		this.detailList = detailList;
	}

	public LinkedList<StandardHourSubtableConfigVO> getConfigList() {
		return configList;
	}

	public void setConfigList(LinkedList<StandardHourSubtableConfigVO> configList) {
		this.configList = configList;
	}
}
