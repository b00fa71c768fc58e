/*
 * Maps one row of the history table ejc_bid_deploy_content_change_his for MyBatis-Plus, with each
 * field bound to its column by @TableField. Its six fields, names and column names match
 * DeployContentChangeEntity one for one, so a row can move between the two types through matching
 * getter and setter pairs. DeployContentChangeHisMapper is declared over this type, and the class
 * itself only stores and returns values.
 */
package com.lorlalio.business.bid.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;

/**
 * <p>
 * 内容变更信息历史表
 * </p>
 */
@TableName("ejc_bid_deploy_content_change_his")
public class DeployContentChangeHisEntity extends BaseEntity {

    /**
     * Explicit serialization id, so it stays fixed when the field list changes.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 内容
     */
	@TableField(value = "content")
	private String content;
    /**
     * 扩展时间
     */
	@TableField(value = "detail_end_time")
	private Date detailEndTime;
    /**
     * 扩展备注
     */
	@TableField(value = "detail_remark")
	private String detailRemark;
    /**
     * 布置id
     */
	@TableField(value = "deploy_id")
	private Long deployId;
    /**
     * 任务变更类型
     */
	@TableField(value = "change_type")
	private Integer changeType;
    /**
     * 任务id
     */
	@TableField(value = "target_id")
	private Long targetId;

	/**
	 * 内容
	 */
	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
	/**
	 * 扩展时间
	 */
	public Date getDetailEndTime() {
		return detailEndTime;
	}

	/**
	 * Stores the caller's Date object itself, not a copy, so mutating it afterwards changes this
	 * entity too.
	 */
	public void setDetailEndTime(Date detailEndTime) {
		this.detailEndTime = detailEndTime;
	}
	/**
	 * 扩展备注
	 */
	public String getDetailRemark() {
		return detailRemark;
	}

	public void setDetailRemark(String detailRemark) {
		this.detailRemark = detailRemark;
	}
	/**
	 * 布置id
	 */
	public Long getDeployId() {
		return deployId;
	}

	public void setDeployId(Long deployId) {
		this.deployId = deployId;
	}
	/**
	 * 任务变更类型
	 */
	public Integer getChangeType() {
		return changeType;
	}

	public void setChangeType(Integer changeType) {
		this.changeType = changeType;
	}
	/**
	 * 任务id
	 */
	public Long getTargetId() {
		return targetId;
	}

	/**
	 * Long is boxed, so an unset target id reads as null, and unboxing it to long would throw.
	 */
	public void setTargetId(Long targetId) {
		this.targetId = targetId;
	}

}
