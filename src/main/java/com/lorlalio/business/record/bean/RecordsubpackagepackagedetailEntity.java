/*
 * Maps one row of table ejc_record_businessplan_subpackagepackgedetail: a Long mid plus text
 * columns for sort order, content, aim, measures, liable person, planned completion time and
 * effect. Every method is a plain getter or setter that stores strings as given, and the supply
 * detail entity repeats these same content columns.
 */
package com.lorlalio.business.record.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * SQL uses this string verbatim rather than the class name, so it must match the database table
 * exactly. Renaming the class does not affect it.
 */
@TableName("ejc_record_businessplan_subpackagepackgedetail")
public class RecordsubpackagepackagedetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField(value = "mid")
    private Long mid;

    /**
     * sort is text, so any ordering on this column compares characters, and "10" sorts before "2".
     */
    @TableField(value = "sort")
    private String sort;

    @TableField(value = "manager_content")
    private String managerContent;

    @TableField(value = "manager_aim")
    private String managerAim;

    @TableField(value = "manager_measures")
    private String managerMeasures;

    @TableField(value = "person_liable")
    private String personLiable;

    /**
     * The completion time is kept as a String, not a Date. No parsing or format check happens
     * here, so whatever text a caller sets is written as is.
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
