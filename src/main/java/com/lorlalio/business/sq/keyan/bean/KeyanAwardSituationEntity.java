/*
 * Maps a row of table ejc_keyan_award_situation for MyBatis-Plus. Each @TableField ties a Java
 * field to the column named in its value, and the getters and setters copy values in and out
 * without checks. The bill state and code sit next to a unit id and name, award classification
 * strings, the award date and free-text descriptive fields, on top of whatever BaseEntity
 * contributes.
 */
package com.lorlalio.business.sq.keyan.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;

/**
 * 获奖情况
 *
 */
@TableName("ejc_keyan_award_situation")
public class KeyanAwardSituationEntity extends BaseEntity {
	private static final long serialVersionUID = 1L;
	/**
	 * The column name comes from the annotation value, not the field name, so renaming a Java
	 * field keeps the mapping, while changing the string moves it to another column.
	 */
	@TableField(value="bill_state")
	private Integer billState;
	@TableField(value="bill_code")
	private String billCode;

	/**
	 * The unit id and unit name are separate columns, and nothing in this class keeps them
	 * consistent, so code that changes one has to set the other too.
	 */
	@TableField(value="unit_id")
	private Long unitId;
	@TableField(value="unit_name")
	private String unitName;

	/**
	 * The category and the two level fields (prize and award) are plain strings, so any allowed
	 * set of values or any ordering is enforced outside this class.
	 */
	@TableField(value="prize_category")
	private String prizeCategory;


	@TableField(value="prize_level")
	private String prizeLevel;

	@TableField(value="award_name")
	private String awardName;

	@TableField(value="achievement_name")
	private String achievementName;

	@TableField(value="award_level")
	private String awardLevel;

	@TableField(value="award_time")
	private Date awardTime;

	@TableField(value="award_unit")
	private String awardUnit;

	@TableField(value="award_fields")
	private String awardFields;

	@TableField(value="winning_unit")
	private String winningUnit;

	@TableField(value="main_completion_personnel")
	private String mainCompletionPersonnel;
	@TableField(value="remarks")
	private String remarks;

	public String getBillCode() {
		return billCode;
	}

	public void setBillCode(String billCode) {
		this.billCode = billCode;
	}

	public Integer getBillState() {
		return billState;
	}

	public void setBillState(Integer billState) {
		this.billState = billState;
	}

	public Long getUnitId() {
		return unitId;
	}

	public void setUnitId(Long unitId) {
		this.unitId = unitId;
	}

	public String getUnitName() {
		return unitName;
	}

	public void setUnitName(String unitName) {
		this.unitName = unitName;
	}

	public String getPrizeCategory() {
		return prizeCategory;
	}

	public void setPrizeCategory(String prizeCategory) {
		this.prizeCategory = prizeCategory;
	}

	public String getPrizeLevel() {
		return prizeLevel;
	}

	public void setPrizeLevel(String prizeLevel) {
		this.prizeLevel = prizeLevel;
	}

	public String getAwardName() {
		return awardName;
	}

	public void setAwardName(String awardName) {
		this.awardName = awardName;
	}

	public String getAchievementName() {
		return achievementName;
	}

	public void setAchievementName(String achievementName) {
		this.achievementName = achievementName;
	}

	public String getAwardLevel() {
		return awardLevel;
	}

	public void setAwardLevel(String awardLevel) {
		this.awardLevel = awardLevel;
	}

	/**
	 * Returns the stored Date object itself, and the setter keeps the caller's instance, so
	 * mutating either one changes this entity's awardTime.
	 */
	public Date getAwardTime() {
		return awardTime;
	}

	public void setAwardTime(Date awardTime) {
		this.awardTime = awardTime;
	}

	public String getAwardUnit() {
		return awardUnit;
	}

	public void setAwardUnit(String awardUnit) {
		this.awardUnit = awardUnit;
	}

	public String getAwardFields() {
		return awardFields;
	}

	public void setAwardFields(String awardFields) {
		this.awardFields = awardFields;
	}

	public String getWinningUnit() {
		return winningUnit;
	}

	public void setWinningUnit(String winningUnit) {
		this.winningUnit = winningUnit;
	}

	public String getMainCompletionPersonnel() {
		return mainCompletionPersonnel;
	}

	public void setMainCompletionPersonnel(String mainCompletionPersonnel) {
		this.mainCompletionPersonnel = mainCompletionPersonnel;
	}

	public String getRemarks() {
		return remarks;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}
}
