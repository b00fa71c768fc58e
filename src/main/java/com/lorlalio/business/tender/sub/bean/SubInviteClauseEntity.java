/*
 * Holds one row of the ejc_tender_sub_invite_clause table for MyBatis-Plus, with each field bound
 * to its column by @TableField and read or written only through plain getters and setters.
 */
package com.lorlalio.business.tender.sub.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

@TableName("ejc_tender_sub_invite_clause")
public class SubInviteClauseEntity extends BaseEntity {

	private static final long serialVersionUID = 1L;

	/**
	 * Ties the clause to its invite record by id; nothing in this class checks that the id exists.
	 */
	@TableField(value = "invite_id")
	private Long inviteId;

	/**
	 * The clause name is kept both as this id and as the text in clauseName, so the two can drift
	 * apart if only one is changed.
	 */
	@TableField(value = "clause_name_id")
	private Long clauseNameId;

	@TableField(value = "clause_name")
	private String clauseName;

	@TableField(value = "clause_content")
	private String clauseContent;

	/**
	 * An Integer, so null is possible and distinct from any status code; no values are defined in
	 * this class.
	 */
	@TableField(value = "necessary_status")
	private Integer necessaryStatus;

	public Long getInviteId() {
		return inviteId;
	}

	public void setInviteId(Long inviteId) {
		this.inviteId = inviteId;
	}

	public Long getClauseNameId() {
		return clauseNameId;
	}

	public void setClauseNameId(Long clauseNameId) {
		this.clauseNameId = clauseNameId;
	}

	public String getClauseName() {
		return clauseName;
	}

	public void setClauseName(String clauseName) {
		this.clauseName = clauseName;
	}

	public String getClauseContent() {
		return clauseContent;
	}

	public void setClauseContent(String clauseContent) {
		this.clauseContent = clauseContent;
	}

	public Integer getNecessaryStatus() {
		return necessaryStatus;
	}

	public void setNecessaryStatus(Integer necessaryStatus) {
		this.necessaryStatus = necessaryStatus;
	}

}
