/*
 * Maps one row of table ejc_prosub_team_detail to a MyBatis-Plus entity through @TableName and
 * per-field @TableField column names. Its fields are the team id, contract reference, detail name
 * and status, a memo, and the name, phone and card of a team user, all held as Long or String.
 * Accessors only read and write the fields, so any validation or consistency between columns must
 * happen wherever the entity is filled or saved.
 */
package com.lorlalio.business.process.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

@TableName("ejc_prosub_team_detail")
public class TeamDetailEntity extends BaseEntity {

	/**
	 * This is the serialization version for instances of this class; keep it unchanged unless
	 * earlier serialized forms should stop deserializing.
	 */
	private static final long serialVersionUID = 1L;

	@TableField(value = "team_id")
	private Long teamId;

	/**
	 * The contract id and contract name are stored as two separate columns, and nothing in this
	 * class keeps the name in step when the id changes.
	 */
	@TableField(value = "team_contract_id")
	private Long teamContractId;

	@TableField(value = "team_contract_name")
	private String teamContractName;

	@TableField(value = "team_detail_name")
	private String teamDetailName;

	/**
	 * The status is a free String with no allowed values defined here, so any text, or null, is
	 * accepted and stored as is.
	 */
	@TableField(value = "team_detail_status")
	private String teamDetailStatus;

	@TableField(value = "memo")
	private String memo;

	/**
	 * The user's name, phone and card are plain Strings with no format or length checks in this
	 * class.
	 */
	@TableField(value = "team_user_name")
	private String teamUserName;
	@TableField(value = "team_user_phone")
	private String teamUserPhone;
	@TableField(value = "team_user_card")
	private String teamUserCard;

	public String getTeamUserName() {
		return teamUserName;
	}

	public void setTeamUserName(String teamUserName) {
		this.teamUserName = teamUserName;
	}

	public String getTeamUserPhone() {
		return teamUserPhone;
	}

	public void setTeamUserPhone(String teamUserPhone) {
		this.teamUserPhone = teamUserPhone;
	}

	public String getTeamUserCard() {
		return teamUserCard;
	}

	public void setTeamUserCard(String teamUserCard) {
		this.teamUserCard = teamUserCard;
	}

	public Long getTeamId() {
		return teamId;
	}

	/**
	 * A boxed Long is used, so null is a valid value here, unlike with a primitive long.
	 */
	public void setTeamId(Long teamId) {
		this.teamId = teamId;
	}

	public Long getTeamContractId() {
		return teamContractId;
	}

	public void setTeamContractId(Long teamContractId) {
		this.teamContractId = teamContractId;
	}

	public String getTeamContractName() {
		return teamContractName;
	}

	public void setTeamContractName(String teamContractName) {
		this.teamContractName = teamContractName;
	}

	public String getTeamDetailName() {
		return teamDetailName;
	}

	public void setTeamDetailName(String teamDetailName) {
		this.teamDetailName = teamDetailName;
	}

	public String getTeamDetailStatus() {
		return teamDetailStatus;
	}

	public void setTeamDetailStatus(String teamDetailStatus) {
		this.teamDetailStatus = teamDetailStatus;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}
}
