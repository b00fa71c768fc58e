/*
 * Holds one row of a subpackage management plan through plain getters and setters: content, aim,
 * measures, person liable, planned completion time and effect, plus the head id mid and an
 * errorMsg slot. Unlike the plan project detail, the completion time is a String with no JSON date
 * format, so it passes through exactly as given, and the row has no children list.
 */
package com.lorlalio.business.busniessplan.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

public class SubpackagepackgedetailVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    //头id
    private Long mid;
    //序号
    private String sort;
    //管理内容
    private String managerContent;
    //管理目标
    private String managerAim;
    //管理措施
    private String managerMeasures;
    //责任人
    private String personLiable;
    //计划完成时间
    private String planCompleteTime;
    //计划完成时间展示
    private String planCompleteTimeShow;
    //实施效果
    private String implementationEffect;

    /**
     * Private here, unlike the public errorMsg of the plan project detail, so it is reached only
     * through the accessors.
     */
    private String errorMsg;

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public Long getMid() {
        return mid;
    }

    public void setMid(Long mid) {
        this.mid = mid;
    }

    /**
     * sort is a String, so any comparison on it is lexicographic: "10" sorts before "2".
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
     * Both planCompleteTime and planCompleteTimeShow are Strings, and neither is derived from the
     * other.
     */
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

    public String getPlanCompleteTimeShow() {
        return planCompleteTimeShow;
    }

    public void setPlanCompleteTimeShow(String planCompleteTimeShow) {
        this.planCompleteTimeShow = planCompleteTimeShow;
    }
}
