/*
 * Maps a row of ejc_tender_rmat_invite_clause onto a BaseEntity subclass, with each private field
 * bound to its column by @TableField. It holds plain getters and setters and no logic.
 */
package com.lorlalio.business.tender.rmat.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * <p>
 * 招标条款
 * </p>
 *
 */
@TableName("ejc_tender_rmat_invite_clause")
public class RmatInviteClauseEntity extends BaseEntity {

	/**
	 * Fixed serialization version; changing it stops previously serialized instances from being
	 * read back.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 招标id
	 */
	@TableField(value = "invite_id")
	private Long inviteId;
	/**
	 * 条款名称id
	 */
	@TableField(value = "clause_name_id")
	private Long clauseNameId;
	/**
	 * 条款名称
	 */
	@TableField(value = "clause_name")
	private String clauseName;
	/**
	 * 条款内容
	 */
	@TableField(value = "clause_content")
	private String clauseContent;
	/**
	 * 是否必选
	 */
	@TableField(value = "necessary_status")
	private Integer necessaryStatus;

	/**
	 * inviteId is a plain nullable Long, and nothing in this class checks that it refers to an
	 * existing invite.
	 */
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

	/**
	 * necessaryStatus is a nullable Integer rather than a boolean, and the setter stores any value
	 * unchecked.
	 */
	public Integer getNecessaryStatus() {
		return necessaryStatus;
	}

	public void setNecessaryStatus(Integer necessaryStatus) {
		this.necessaryStatus = necessaryStatus;
	}
}
