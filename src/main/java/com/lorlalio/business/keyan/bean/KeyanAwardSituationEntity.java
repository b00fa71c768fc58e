/*
 * Holds one award record as a plain MyBatis-Plus entity bound to table ejc_keyan_award_situation,
 * and extends BaseEntity for whatever shared columns that class declares. Each private field is
 * tied to its column by @TableField, and the class's own code is only get/set pairs that copy
 * references with no checks or defaults. Every descriptive value, the categories and levels
 * included, is free text; only the bill state, unit id and award time are typed.
 */
package com.lorlalio.business.keyan.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;

/**
 * 获奖情况
 */
@TableName("ejc_keyan_award_situation")
public class KeyanAwardSituationEntity extends BaseEntity {

    /**
     * Fixed version id used if the class is serialized; because it is declared rather than
     * computed, adding fields keeps old serialized copies readable, while changing the number
     * makes them fail to load.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Kept as a Long with no range or allowed values checked here, so any number or null reaches
     * the bill_state column as given.
     */
    @TableField(value = "bill_state")
    private Long billState;

    /**
     * Free-text code for the record; nothing in this class enforces its uniqueness or format.
     */
    @TableField(value = "bill_code")
    private String billCode;

    /**
     * The unit id and the unit name below are separate columns set independently, so nothing here
     * keeps the name matching the id.
     */
    @TableField(value = "unit_id")
    private Long unitId;

    @TableField(value = "unit_name")
    private String unitName;

    /**
     * 奖项类别
     */
    @TableField(value = "prize_category")
    private String prizeCategory;

    /**
     * 奖项等级
     */
    @TableField(value = "prize_level")
    private String prizeLevel;
    /**
     * 获奖名称
     */
    @TableField(value = "award_name")
    private String awardName;
    /**
     * 成果名称
     */
    @TableField(value = "achievement_name")
    private String achievementName;
    /**
     * 获奖级别
     */
    @TableField(value = "award_level")
    private String awardLevel;
    /**
     * 获奖时间
     */
    @TableField(value = "award_time")
    private Date awardTime;
    /**
     * 授予单位
     */
    @TableField(value = "award_unit")
    private String awardUnit;
    /**
     * 获奖领域
     */
    @TableField(value = "award_fields")
    private String awardFields;
    /**
     * 成果获奖单位
     */
    @TableField(value = "winning_unit")
    private String winningUnit;
    /**
     * 主要完成人员
     */
    @TableField(value = "main_completion_personnel")
    private String mainCompletionPersonnel;
    /**
     * 备注
     */
    @TableField(value = "remarks")
    private String remarks;

    /**
     * Each accessor below only reads or writes its field, with no trimming, validation or null
     * handling, so any rule about required or formatted values has to be applied by callers.
     */
    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public Long getBillState() {
        return billState;
    }

    public void setBillState(Long billState) {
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

    /**
     * A separate column from prizeLevel; setting one never changes the other, and neither is
     * derived from the other.
     */
    public String getAwardLevel() {
        return awardLevel;
    }

    public void setAwardLevel(String awardLevel) {
        this.awardLevel = awardLevel;
    }

    /**
     * Returns the stored Date object itself, not a copy, so a caller that mutates it also changes
     * this entity's award time.
     */
    public Date getAwardTime() {
        return awardTime;
    }

    /**
     * Keeps the caller's Date reference as is: later changes to that object show up here, and
     * passing null clears the value.
     */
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
