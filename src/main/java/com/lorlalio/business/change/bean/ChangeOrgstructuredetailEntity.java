/*
 * Maps one row of the ejc_change_busniessplan_orgstructuredetail table to a MyBatis-Plus entity.
 * Its nine instance fields are each bound to a column by @TableField, and plain getters and
 * setters pass values through unchanged.
 */
package com.lorlalio.business.change.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;

/**
 * The table name is spelled busniessplan here, unlike the businessplan prefix of the sibling
 * change tables. MyBatis-Plus uses the string verbatim, so it must stay exactly as the database
 * names the table.
 */
@TableName("ejc_change_busniessplan_orgstructuredetail")
public class ChangeOrgstructuredetailEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;

    @TableField(value = "mid")
    private Long mid;

    /**
     * mid and originalId are both Long wrappers, so either one is null until it is set.
     */
    @TableField(value = "original_id")
    private Long originalId;

    @TableField(value = "sort")
    private String sort;

    @TableField(value = "docking")
    private String docking;

    @TableField(value = "our_docking")
    private String ourDocking;

    @TableField(value = "cooperate_dep")
    private String cooperateDep;

    @TableField(value = "coordinate_target")
    private String coordinateTarget;

    @TableField("change_reason")
    private String changeReason;

    @TableField("effect_date")
    private Date effectDate;

    public Long getMid() {
        return mid;
    }

    public void setMid(Long mid) {
        this.mid = mid;
    }

    public Long getOriginalId() {
        return originalId;
    }

    public void setOriginalId(Long originalId) {
        this.originalId = originalId;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getDocking() {
        return docking;
    }

    public void setDocking(String docking) {
        this.docking = docking;
    }

    public String getOurDocking() {
        return ourDocking;
    }

    public void setOurDocking(String ourDocking) {
        this.ourDocking = ourDocking;
    }

    public String getCooperateDep() {
        return cooperateDep;
    }

    public void setCooperateDep(String cooperateDep) {
        this.cooperateDep = cooperateDep;
    }

    public String getCoordinateTarget() {
        return coordinateTarget;
    }

    public void setCoordinateTarget(String coordinateTarget) {
        this.coordinateTarget = coordinateTarget;
    }

    public String getChangeReason() {
        return changeReason;
    }

    public void setChangeReason(String changeReason) {
        this.changeReason = changeReason;
    }

    public Date getEffectDate() {
        return effectDate;
    }

    /**
     * The setter stores the caller's Date reference rather than a copy, so later changes to that
     * Date object show through this entity.
     */
    public void setEffectDate(Date effectDate) {
        this.effectDate = effectDate;
    }
}
