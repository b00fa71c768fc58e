/*
 * Maps one row of the ejc_scene_plan_detail table through MyBatis-Plus, each declared field bound
 * to a column by its @TableField name. The fields match the change-plan detail entity, with
 * detailFlag in place of changeState, so node data can move between the two types field by field.
 * Every accessor only reads or assigns the stored value, with no validation or conversion, and
 * flags, types and lag days stay as String.
 */
package com.lorlalio.business.scene.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;

/**
 * Table name used by MyBatis-Plus for every query on plan details, such as the plan_id and dr
 * filters the change-plan controller builds.
 */
@TableName("ejc_scene_plan_detail")
public class ScenePlanDetailEntity extends BaseEntity {

    /**
     * Fixed serialization version, so serialized instances stay readable while fields are only
     * added.
     */
    private static final long serialVersionUID = 1L;

    /**
     * createUserID
     */
    @TableField(value = "create_user_id")
    private Long createUserId;

    /**
     * 对应计划id
     */
    @TableField(value = "plan_id")
    private Long planId;

    /**
     * 工作内容
     */
    @TableField(value = "detail_memo")
    private String detailMemo;

    /**
     * 节点名称
     */
    @TableField(value = "detail_name")
    private String detailName;

    /**
     * 开始日期
     */
    @TableField(value = "detail_star_date")
    private Date detailStarDate;

    /**
     * 结束日期
     */
    @TableField(value = "detail_end_date")
    private Date detailEndDate;

    /**
     * 是否关键节点
     */
    @TableField(value = "is_Keynode")
    private String isKeynode;
    /**
     * 完结时间
     */
    @TableField(value = "finish_time")
    private Date finishTime;
    /**
     * 滞后天数
     */
    @TableField(value = "lag_days")
    private String lagDays;
    /**
     * 管理类型
     */
    @TableField(value = "control_type")
    private String controlType;
    /**
     * 变更类型
     */
    @TableField(value = "change_type")
    private String changeType;
    /**
     * 变更ID
     */
    @TableField(value = "change_id")
    private Long changeId;
    /**
     * 工期变更（0 原节点 1 变更节点）
     */
    @TableField(value = "detail_flag")
    private String detailFlag;

    /**
     * Returns the flag text as stored; a row with an empty detail_flag column gives null, which is
     * neither "0" nor "1".
     */
    public String getDetailFlag() {
        return detailFlag;
    }

    /**
     * Any String is accepted here, so callers must keep the value to "0" or "1".
     */
    public void setDetailFlag(String detailFlag) {
        this.detailFlag = detailFlag;
    }

    public String getChangeType() {
        return changeType;
    }

    public void setChangeType(String changeType) {
        this.changeType = changeType;
    }

    /**
     * Id of the change this node belongs to; null when the column is empty.
     */
    public Long getChangeId() {
        return changeId;
    }

    public void setChangeId(Long changeId) {
        this.changeId = changeId;
    }

    public String getControlType() {
        return controlType;
    }

    public void setControlType(String controlType) {
        this.controlType = controlType;
    }

    /**
     * Returns the stored Date object itself, so changing it from outside also changes this entity.
     */
    public Date getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(Date finishTime) {
        this.finishTime = finishTime;
    }

    /**
     * The lag is text, so callers parse it before doing any arithmetic with it.
     */
    public String getLagDays() {
        return lagDays;
    }

    public void setLagDays(String lagDays) {
        this.lagDays = lagDays;
    }

    public Long getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(Long createUserId) {
        this.createUserId = createUserId;
    }

    public Long getPlanId() {
        return planId;
    }

    public void setPlanId(Long planId) {
        this.planId = planId;
    }

    public String getDetailMemo() {
        return detailMemo;
    }

    public void setDetailMemo(String detailMemo) {
        this.detailMemo = detailMemo;
    }

    public String getDetailName() {
        return detailName;
    }

    public void setDetailName(String detailName) {
        this.detailName = detailName;
    }

    /**
     * Returns the shared Date reference for the start date, not a copy.
     */
    public Date getDetailStarDate() {
        return detailStarDate;
    }

    public void setDetailStarDate(Date detailStarDate) {
        this.detailStarDate = detailStarDate;
    }

    public Date getDetailEndDate() {
        return detailEndDate;
    }

    public void setDetailEndDate(Date detailEndDate) {
        this.detailEndDate = detailEndDate;
    }

    /**
     * Key-node flag held as a String, so checks against it are text comparisons.
     */
    public String getIsKeynode() {
        return isKeynode;
    }

    public void setIsKeynode(String isKeynode) {
        this.isKeynode = isKeynode;
    }
}
