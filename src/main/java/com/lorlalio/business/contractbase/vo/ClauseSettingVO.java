/*
 * Carries one contract clause setting between layers as a plain bean: its name, code, enable and
 * necessary flags, sort order, enable range and content, each held in a field with a getter and
 * setter. Range ids can arrive either as text or as any other object, and the other object is
 * turned into its string form on the way in.
 */
package com.lorlalio.business.contractbase.vo;

import com.lorlalio.framework.skeleton.refer.annotation.ReferDeserialTransfer;
import com.lorlalio.framework.skeleton.template.BaseVO;

public class ClauseSettingVO extends BaseVO {

	private static final long serialVersionUID = 1L;

	/**
	 * 条款类型id
	 */
	private String ids;
	
	/**
	 * 条款名称
	 */
	private String clauseName;

	/**
	 * 启用状态
	 */
	private Integer enableStatus;

	/**
	 * 是否必要条款
	 */
	private Integer necessaryStatus;

	/**
	 * 启用范围类型
	 */
	private String enableType;

	/**
	 * 启用范围 name
	 */
	private String rangeNames;
	/**
	 * 唯一标识
	 */
	private String code;
	/**
	 * 内置状态 1是 0不是
	 */
	private Integer updStatus;

	/**
	 * 排序
	 */
	private Integer sequence;

	/**
	 * 启用范围 id
	 */
	private String rangeIds;



	private String content;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public Integer getUpdStatus() {
		return updStatus;
	}

	public void setUpdStatus(Integer updStatus) {
		this.updStatus = updStatus;
	}

	public Integer getNecessaryStatus() {
		return necessaryStatus;
	}
	
	public void setNecessaryStatus(Integer necessaryStatus) {
		this.necessaryStatus = necessaryStatus;
	}

	public String getIds() {
		return ids;
	}

	public void setIds(String ids) {
		this.ids = ids;
	}

	public String getClauseName() {
		return clauseName;
	}

	public void setClauseName(String clauseName) {
		this.clauseName = clauseName;
	}

	public Integer getEnableStatus() {
		return enableStatus;
	}

	public void setEnableStatus(Integer enableStatus) {
		this.enableStatus = enableStatus;
	}

	public String getEnableType() {
		return enableType;
	}

	public void setEnableType(String enableType) {
		this.enableType = enableType;
	}

	public String getRangeNames() {
		return rangeNames;
	}

	public void setRangeNames(String rangeNames) {
		this.rangeNames = rangeNames;
	}

	public Integer getSequence() {
		return sequence;
	}

	public void setSequence(Integer sequence) {
		this.sequence = sequence;
	}

	public String getRangeIds() {
		return rangeIds;
	}
	
	/**
	 * This overload takes any object and stores the result of its toString, so a number or other
	 * non-string range value becomes text; a null argument throws NullPointerException here,
	 * unlike the String overload below.
	 */
	@ReferDeserialTransfer
	public void setRangeIds(Object rangeIds) {
		this.rangeIds = rangeIds.toString();
	}

	/**
	 * Java picks this overload over the Object one when the argument's static type is String, so
	 * strings, including null, are stored as given.
	 */
	public void setRangeIds(String rangeIds) {
		this.rangeIds = rangeIds;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
