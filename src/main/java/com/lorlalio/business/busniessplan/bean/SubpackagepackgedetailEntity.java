/*
 * Maps one row of table ejc_businessplan_subpackagepackgedetail to a MyBatis-Plus entity. Each
 * field is bound by @TableField to its column and exposed through a getter and setter that store
 * and return it unchanged. Apart from the Long mid, every value is text, including the planned
 * completion time. The class therefore does no date parsing, ordering or validation, and the
 * string the caller supplies is what gets persisted.
 */
package com.lorlalio.business.busniessplan.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

@TableName("ejc_businessplan_subpackagepackgedetail")
public class SubpackagepackgedetailEntity extends BaseEntity {

    /**
     * Fixed serialization version id, so Java serialization does not derive one from this class's
     * fields.
     */
    private static final long serialVersionUID = 1L;

    //表头id
    @TableField(value = "mid")
    private Long mid;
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
    //经济效益/管控提升/目标达成
    @TableField(value = "implementation_effect")
    private String implementationEffect;

    /**
     * 获取表头id
     *
     * @return
     */
    public Long getMid() {
        // mid is the only id field in this entity; unlike the supply detail entity, there is no
        // tid or tpid.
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
     * 获取序号
     *
     * @return
     */
    public String getSort() {
        // sort is text, so sorting by it compares characters: "10" orders before "9".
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
        // Stored as a String, not a Date, so values in any format are accepted, and ordering them
        // is textual rather than chronological.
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
     * 获取经济效益/管控提升/目标达成
     *
     * @return
     */
    public String getImplementationEffect() {
        return implementationEffect;
    }

    /**
     * 设置经济效益/管控提升/目标达成
     *
     * @param implementationEffect
     */
    public void setImplementationEffect(String implementationEffect) {
        // The implementation_effect column name is shared with the supply detail entity, but here
        // its label covers economic benefit, control improvement and goal attainment; in both
        // entities the value is free text.
        this.implementationEffect = implementationEffect;
    }

}
