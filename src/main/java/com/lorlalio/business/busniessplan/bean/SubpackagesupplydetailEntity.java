/*
 * Maps one row of table ejc_businessplan_subpackagesupplydetail to a MyBatis-Plus entity, binding
 * each field to its column through @TableField. Its columns match the package detail entity plus
 * tid and tpid, so rows carry a string global id and a temporary header id beside the Long mid.
 * All access goes through getters and setters that store and return values unchanged. Nothing
 * checks that the three ids agree or that the text fields are filled.
 */
package com.lorlalio.business.busniessplan.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

@TableName("ejc_businessplan_subpackagesupplydetail")
public class SubpackagesupplydetailEntity extends BaseEntity {

    /**
     * Constant serialization version id, independent of the field list.
     */
    private static final long serialVersionUID = 1L;

    //表头id
    @TableField(value = "mid")
    private Long mid;
    //全局id
    @TableField(value = "tid")
    private String tid;
    //临时表头id
    @TableField(value = "tpid")
    private String tpid;
    //序号
    @TableField(value = "sort")
    private String sort;
    //管理内容
    @TableField(value = "manager_content")
    private String managerContent;
    //管理目标
    @TableField(value = "manager_aim")
    private String managerAim;
    //管理措施
    @TableField(value = "manager_measures")
    private String managerMeasures;
    //责任人
    @TableField(value = "person_liable")
    private String personLiable;
    //计划完成时间
    @TableField(value = "plan_complete_time")
    private String planCompleteTime;
    //降本时限/效果
    @TableField(value = "implementation_effect")
    private String implementationEffect;

    /**
     * 获取表头id
     *
     * @return
     */
    public Long getMid() {
        // Returns null until the framework loads the mid column or setMid is called.
        return mid;
    }

    /**
     * 设置表头id
     *
     * @param mid
     */
    public void setMid(Long mid) {
        this.mid = mid;
    }

    /**
     * 获取全局id
     *
     * @return
     */
    public String getTid() {
        // tid is free text; no format or uniqueness is checked here.
        return tid;
    }

    /**
     * 设置全局id
     *
     * @param tid
     */
    public void setTid(String tid) {
        this.tid = tid;
    }

    /**
     * 获取临时表头id
     *
     * @return
     */
    public String getTpid() {
        // Setting tpid has no effect on mid or tid, and their setters do not touch tpid either.
        return tpid;
    }

    /**
     * 设置临时表头id
     *
     * @param tpid
     */
    public void setTpid(String tpid) {
        this.tpid = tpid;
    }

    /**
     * 获取序号
     *
     * @return
     */
    public String getSort() {
        // Text sort order applies, so "10" comes before "9".
        return sort;
    }

    /**
     * 设置序号
     *
     * @param sort
     */
    public void setSort(String sort) {
        this.sort = sort;
    }

    /**
     * 获取管理内容
     *
     * @return
     */
    public String getManagerContent() {
        return managerContent;
    }

    /**
     * 设置管理内容
     *
     * @param managerContent
     */
    public void setManagerContent(String managerContent) {
        this.managerContent = managerContent;
    }

    /**
     * 获取管理目标
     *
     * @return
     */
    public String getManagerAim() {
        return managerAim;
    }

    /**
     * 设置管理目标
     *
     * @param managerAim
     */
    public void setManagerAim(String managerAim) {
        this.managerAim = managerAim;
    }

    /**
     * 获取管理措施
     *
     * @return
     */
    public String getManagerMeasures() {
        return managerMeasures;
    }

    /**
     * 设置管理措施
     *
     * @param managerMeasures
     */
    public void setManagerMeasures(String managerMeasures) {
        this.managerMeasures = managerMeasures;
    }

    /**
     * 获取责任人
     *
     * @return
     */
    public String getPersonLiable() {
        return personLiable;
    }

    /**
     * 设置责任人
     *
     * @param personLiable
     */
    public void setPersonLiable(String personLiable) {
        this.personLiable = personLiable;
    }

    /**
     * 获取计划完成时间
     *
     * @return
     */
    public String getPlanCompleteTime() {
        // Kept as a String, so the value is stored as typed and is never parsed or validated as a
        // date.
        return planCompleteTime;
    }

    /**
     * 设置计划完成时间
     *
     * @param planCompleteTime
     */
    public void setPlanCompleteTime(String planCompleteTime) {
        this.planCompleteTime = planCompleteTime;
    }

    /**
     * 获取降本时限/效果
     *
     * @return
     */
    public String getImplementationEffect() {
        return implementationEffect;
    }

    /**
     * 设置降本时限/效果
     *
     * @param implementationEffect
     */
    public void setImplementationEffect(String implementationEffect) {
        // Overwrites the field outright; a null argument sets it to null.
        this.implementationEffect = implementationEffect;
    }

}
