/*
 * Maps one row of table ejc_record_businessplan_subpackagesupplydetail. It has the same text
 * columns as the package detail entity, plus tid and tpid strings. Every method is a plain getter
 * or setter, and nothing checks that tid and tpid refer to existing rows, so keeping them
 * consistent rests with the code that fills them.
 */
package com.lorlalio.business.record.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * SQL uses this table string verbatim. It must match the database exactly, regardless of the class
 * name.
 */
@TableName("ejc_record_businessplan_subpackagesupplydetail")
public class RecordsubpackagesupplydetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField(value = "mid")
    private Long mid;

    /**
     * As in the package detail entity, sort is text, so "10" orders before "2" under string
     * comparison. It also differs in type from the Integer sort of the effect detail entity.
     */
    @TableField(value = "sort")
    private String sort;

    /**
     * 主计划模块id
     */
    @TableField(value = "tid")
    private String tid;
    /**
     * 主计划明细id
     */
    @TableField(value = "tpid")
    private String tpid;

    @TableField(value = "manager_content")
    private String managerContent;

    @TableField(value = "manager_aim")
    private String managerAim;

    @TableField(value = "manager_measures")
    private String managerMeasures;

    @TableField(value = "person_liable")
    private String personLiable;

    /**
     * Like its package detail counterpart, the completion time is a String. It is stored and
     * returned unparsed, so comparing two values by date needs conversion first.
     */
    @TableField(value = "plan_complete_time")
    private String planCompleteTime;

    @TableField(value = "implementation_effect")
    private String implementationEffect;

    public Long getMid() {
        return mid;
    }

    public void setMid(Long mid) {
        this.mid = mid;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    /**
     * The getter returns the stored String unchanged, without trimming. The effect detail entity
     * keeps tid and tpid as strings too, so any match between the two entities compares text
     * exactly, including case and spaces.
     */
    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getTpid() {
        return tpid;
    }

    public void setTpid(String tpid) {
        this.tpid = tpid;
    }

    public String getManagerContent() {
        return managerContent;
    }

    public void setManagerContent(String managerContent) {
        this.managerContent = managerContent;
    }

    public String getManagerAim() {
        return managerAim;
    }

    public void setManagerAim(String managerAim) {
        this.managerAim = managerAim;
    }

    public String getManagerMeasures() {
        return managerMeasures;
    }

    public void setManagerMeasures(String managerMeasures) {
        this.managerMeasures = managerMeasures;
    }

    public String getPersonLiable() {
        return personLiable;
    }

    public void setPersonLiable(String personLiable) {
        this.personLiable = personLiable;
    }

    public String getPlanCompleteTime() {
        return planCompleteTime;
    }

    public void setPlanCompleteTime(String planCompleteTime) {
        this.planCompleteTime = planCompleteTime;
    }

    public String getImplementationEffect() {
        return implementationEffect;
    }

    public void setImplementationEffect(String implementationEffect) {
        this.implementationEffect = implementationEffect;
    }
}
