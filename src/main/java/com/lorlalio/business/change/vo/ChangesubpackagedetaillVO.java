/*
 * Carries one sub-package management detail row under a master record as plain strings, set and
 * read with no checks. Every field is text except the Long master id, so the row is passed on
 * exactly as filled.
 */
package com.lorlalio.business.change.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * @className ChangesubpackagedetaillVO
 */
public class ChangesubpackagedetaillVO extends BaseVO {

    /**
     * Fixes the Java serialization version at 1 for streams of this type.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主表id
     */
    private Long mid;

    /**
     * 序号
     */
    private String sort;

    /**
     * 管理内容
     */
    private String managerContent;

    /**
     * 管理目标
     */
    private String managerAim;

    /**
     * 管理措施
     */
    private String managerMeasures;

    /**
     * 负责人
     */
    private String personLiable;

    /**
     * 计划完成时间
     */
    private String planCompleteTime;

    /**
     * 落实情况或效果
     */
    private String implementationEffect;

    public Long getMid() {
        return mid;
    }

    public void setMid(Long mid) {
        this.mid = mid;
    }

    /**
     * sort is a String, so ordering rows by it as text puts "10" before "2". Numeric order needs
     * parsing, and a non-numeric value would fail that parsing.
     */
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

    /**
     * The planned completion time is stored as text with no date format annotation. It is
     * serialized exactly as set, and any parsing or format check is left to the caller.
     */
    public String getPlanCompleteTime() {
        return planCompleteTime;
    }

    public void setPlanCompleteTime(String planCompleteTime) {
        this.planCompleteTime = planCompleteTime;
    }

    /**
     * Returns the result text as stored, or null when unset.
     */
    public String getImplementationEffect() {
        return implementationEffect;
    }

    public void setImplementationEffect(String implementationEffect) {
        this.implementationEffect = implementationEffect;
    }
}
