/*
 * Holds one record of the ejc_fbxt_comment table for MyBatis-Plus. The class-level @TableName
 * binds the table, and each field's @TableId or @TableField names its column, so queries and
 * inserts fill and read these fields through the plain getters and setters. Only ts carries a
 * Jackson format, so it alone is written as formatted text in JSON; the other fields pass through
 * as their Java types.
 */
package com.lorlalio.business.fbxt.comment.bean;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.annotation.JsonFormat;

import java.util.Date;

/**
 * With no constructor declared, the implicit no-argument one lets MyBatis-Plus and Jackson create
 * an instance first and then fill it through the setters.
 */
@TableName(value = "ejc_fbxt_comment")
public class FbxtCommentEntity{

	private static final long serialVersionUID = 1L;
	/**
	 * The key is an Integer mapped to pk_comment as the primary key.
	 */
	@TableId(value = "pk_comment", type = IdType.INPUT)
	private Integer pkComment;
	/**
	 * 模块标识
	 */
	@TableField(value = "model_code")
	private java.lang.String modelCode;
	/**
	 * BO主键
	 */
	@TableField(value = "pk_biz")
	private java.lang.String pkBiz;
	/**
	 * 工作流主键
	 */
	@TableField(value = "pk_process_ins")
	private java.lang.String pkProcessIns;
	/**
	 * 分派人用户id
	 */
	@TableField(value = "assigner")
	private java.lang.String assigner;
	/**
	 * 分派人姓名
	 */
	@TableField(value = "assigner_name")
	private java.lang.String assignerName;
	/**
	 * 分派意见
	 */
	@TableField(value = "comment")
	private java.lang.String comment;
	/**
	 * 分派时间
	 */
	@TableField(value = "ts")
	@JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss",timezone = "GMT+8")
	private java.util.Date ts;
	/**
	 * 问题类型
	 */
	@TableField(value = "logicalx")
	private java.lang.String logicalx;
	/**
	 * 开始时间
	 */
	@TableField(value = "begin_time")
	private java.lang.String beginTime;
	/**
	 * 完成时间
	 */
	@TableField(value = "finish_time")
	private java.lang.String finishTime;

	public Integer getPkComment() {
		return pkComment;
	}

	/**
	 * The id type INPUT means MyBatis-Plus generates no key, so the caller must set pkComment
	 * before an insert.
	 */
	public void setPkComment(Integer pkComment) {
		this.pkComment = pkComment;
	}

	public java.lang.String getModelCode() {
		return modelCode;
	}

	public void setModelCode(java.lang.String modelCode) {
		this.modelCode = modelCode;
	}

	public java.lang.String getPkBiz() {
		return pkBiz;
	}

	public void setPkBiz(java.lang.String pkBiz) {
		this.pkBiz = pkBiz;
	}

	public java.lang.String getPkProcessIns() {
		return pkProcessIns;
	}

	public void setPkProcessIns(java.lang.String pkProcessIns) {
		this.pkProcessIns = pkProcessIns;
	}

	public java.lang.String getAssigner() {
		return assigner;
	}

	public void setAssigner(java.lang.String assigner) {
		this.assigner = assigner;
	}

	public java.lang.String getAssignerName() {
		return assignerName;
	}

	public void setAssignerName(java.lang.String assignerName) {
		this.assignerName = assignerName;
	}

	public java.lang.String getComment() {
		return comment;
	}

	public void setComment(java.lang.String comment) {
		this.comment = comment;
	}

	/**
	 * In JSON, ts uses the field's pattern in GMT+8: an instant at 02:30:00 UTC is written with
	 * the time 10:30:00, and incoming JSON is parsed with the same pattern.
	 */
	public java.util.Date getTs() {
		return ts;
	}

	public void setTs(java.util.Date ts) {
		this.ts = ts;
	}

	public java.lang.String getLogicalx() {
		return logicalx;
	}

	public void setLogicalx(java.lang.String logicalx) {
		this.logicalx = logicalx;
	}

	public java.lang.String getBeginTime() {
		return beginTime;
	}

	/**
	 * Unlike ts, the begin and finish times are plain strings with no format applied, so whatever
	 * text is set is stored and serialized unchanged.
	 */
	public void setBeginTime(java.lang.String beginTime) {
		this.beginTime = beginTime;
	}

	public java.lang.String getFinishTime() {
		return finishTime;
	}

	public void setFinishTime(java.lang.String finishTime) {
		this.finishTime = finishTime;
	}
}
