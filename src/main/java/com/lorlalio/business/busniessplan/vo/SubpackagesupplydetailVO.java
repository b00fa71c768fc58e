/*
 * Holds one row of a subpackage supply plan. It has the same management fields as the package
 * detail, plus tid, tpid and shadowId links, and it can nest rows of its own type through a
 * children list to form a tree. All data moves through plain getters and setters with no checks or
 * conversions, and both completion times are Strings, so no date parsing or formatting happens
 * here.
 */
package com.lorlalio.business.busniessplan.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.ArrayList;
import java.util.List;

public class SubpackagesupplydetailVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    //头id
    private Long mid;
    //投标项目id
    private String tid;
    //投标策划id
    private String tpid;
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
    //临时表id
    private String shadowId;
    /**
     * Carries a per-row message next to the data; it is private, so it is set and read through the
     * accessors below.
     */
    private String errorMsg;

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public String getShadowId() {
        return shadowId;
    }

    public void setShadowId(String shadowId) {
        this.shadowId = shadowId;
    }

    public String getPlanCompleteTimeShow() {
        return planCompleteTimeShow;
    }

    public void setPlanCompleteTimeShow(String planCompleteTimeShow) {
        this.planCompleteTimeShow = planCompleteTimeShow;
    }

    /**
     * Starts as an empty ArrayList so a new row reports no children rather than null; getChildren
     * returns this same list, so adding to it changes the row.
     */
    private List<SubpackagesupplydetailVO> children = new ArrayList<SubpackagesupplydetailVO>();
    public List<SubpackagesupplydetailVO> getChildren() {
        return children;
    }


    /**
     * Keeps the caller's list reference, not a copy; passing null makes getChildren return null.
     */
    public void setChildren(List<SubpackagesupplydetailVO> children) {
        this.children = children;
    }

    public Long getMid() {
        return mid;
    }

    public void setMid(Long mid) {
        this.mid = mid;
    }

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

    /**
     * Kept as a String as in the package detail, so ordering by it is lexicographic unless a
     * caller converts it.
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
