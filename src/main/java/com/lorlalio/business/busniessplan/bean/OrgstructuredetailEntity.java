/*
 * Maps one row of table ejc_busniessplan_orgstructuredetail to a plain MyBatis-Plus entity.
 * @TableName binds the class to that table, and each @TableField binds a field to the named
 * column, so the framework does the reading and writing. The class itself only holds private
 * fields with paired getters and setters. These store and return values unchanged and do no
 * validation, so nulls pass straight through.
 */
package com.lorlalio.business.busniessplan.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

@TableName("ejc_busniessplan_orgstructuredetail")
public class OrgstructuredetailEntity extends BaseEntity {

    /**
     * Fixed serialization version id, so Java serialization uses this constant instead of
     * computing one from the class's fields.
     */
    private static final long serialVersionUID = 1L;

    /**
     * mid is the only numeric field here; every other column is read and written as text, so sort
     * values order as strings, for example "10" before "2".
     */
    @TableField(value = "mid")
    private Long mid;
    //序号
    @TableField(value = "sort")
    private String sort;
    //对口部门
    @TableField(value = "docking")
    private String docking;
    //我方对接人
    @TableField(value = "our_docking")
    private String ourDocking;
    //需协同配合部门
    @TableField(value = "cooperate_dep")
    private String cooperateDep;
    //协同目标
    @TableField(value = "coordinate_target")
    private String coordinateTarget;

    /**
     * 获取
     *
     * @return
     */
    public Long getMid() {
        // Returns null until setMid is called or the framework fills the mid column.
        return mid;
    }

    /**
     * 设置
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
     * 获取对口部门
     *
     * @return
     */
    public String getDocking() {
        return docking;
    }

    /**
     * 设置对口部门
     *
     * @param docking
     */
    public void setDocking(String docking) {
        this.docking = docking;
    }

    /**
     * 获取我方对接人
     *
     * @return
     */
    public String getOurDocking() {
        return ourDocking;
    }

    /**
     * 设置我方对接人
     *
     * @param ourDocking
     */
    public void setOurDocking(String ourDocking) {
        this.ourDocking = ourDocking;
    }

    /**
     * 获取需协同配合部门
     *
     * @return
     */
    public String getCooperateDep() {
        return cooperateDep;
    }

    /**
     * 设置需协同配合部门
     *
     * @param cooperateDep
     */
    public void setCooperateDep(String cooperateDep) {
        this.cooperateDep = cooperateDep;
    }

    /**
     * 获取协同目标
     *
     * @return
     */
    public String getCoordinateTarget() {
        return coordinateTarget;
    }

    /**
     * 设置协同目标
     *
     * @param coordinateTarget
     */
    public void setCoordinateTarget(String coordinateTarget) {
        this.coordinateTarget = coordinateTarget;
    }
}
