/*
 * Maps one row of ejc_bid_info_track_record_content for MyBatis-Plus, binding four fields to
 * columns by @TableField. Each row links back to a track main record through trackId, holding who
 * followed up, the resulting status and when. InfoTrackRecordContentMapper is declared over this
 * type.
 */
package com.lorlalio.business.bid.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;

/**
 * <p>
 * 跟踪进展记录详细信息表
 * </p>
 */
@TableName("ejc_bid_info_track_record_content")
public class InfoTrackRecordContentEntity extends BaseEntity {

    /**
     * Explicit serialization id, unchanged when fields are edited.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 跟进人
     */
	@TableField(value = "follow_people")
	private String followPeople;
    /**
     * 跟踪结果
     */
	@TableField(value = "new_track_status")
	private String newTrackStatus;
    /**
     * 跟踪时间
     */
	@TableField(value = "track_time")
	private Date trackTime;
    /**
     * 情报追踪主表id
     */
	@TableField(value = "track_id")
	private Long trackId;

	/**
	 * 跟进人
	 */
	public String getFollowPeople() {
		return followPeople;
	}

	public void setFollowPeople(String followPeople) {
		this.followPeople = followPeople;
	}
	/**
	 * 跟踪结果
	 */
	public String getNewTrackStatus() {
		return newTrackStatus;
	}

	/**
	 * The status is free text, so no set of allowed values is enforced here.
	 */
	public void setNewTrackStatus(String newTrackStatus) {
		this.newTrackStatus = newTrackStatus;
	}
	/**
	 * 跟踪时间
	 */
	public Date getTrackTime() {
		return trackTime;
	}

	/**
	 * Stores the caller's Date by reference, so later mutation of that object alters this record's
	 * time.
	 */
	public void setTrackTime(Date trackTime) {
		this.trackTime = trackTime;
	}
	/**
	 * 情报追踪主表id
	 */
	public Long getTrackId() {
		return trackId;
	}

	public void setTrackId(Long trackId) {
		this.trackId = trackId;
	}

}
