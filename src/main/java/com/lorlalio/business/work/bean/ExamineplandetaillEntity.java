/*
 * Carries one row of ejc_equipment_examineplandetaill through MyBatis-Plus; every instance field
 * maps to a column via its @TableField value and has a getter and setter that only read or
 * overwrite it. The mid field ties a row to its parent, since ExamineplanmainEntity lists these
 * rows under a @SubEntity with pidName "mid".
 */
package com.lorlalio.business.work.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

@TableName("ejc_equipment_examineplandetaill")
public class ExamineplandetaillEntity extends BaseEntity {

    /**
     * Fixed at 1L for stable Java serialization.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主表id
     */
    @TableField(value = "mid")
    private Long mid;
    /**
     *设备编号
     */
    @TableField(value = "equCode")
    private String equcode;
    /**
     *备注
     */
    @TableField(value = "remarks")
    private String remarks;
    /**
     *流程状态
     */
    @TableField(value = "bill_state")
    private Integer billState;
    /**
     *设备名称
     */
    @TableField(value = "equName")
    private Long equname;
    /**
     *所属车间
     */
    @TableField(value = "equWorkshop")
    private String equworkshop;
    /**
     *放置位置
     */
    @TableField(value = "equPlace")
    private String equplace;
    /**
     *所属生产部
     */
    @TableField(value = "equProduction")
    private String equproduction;

    /**
     * 主表id
     */
    public Long getMid() {
        // Null until set; ExamineplanmainEntity refers to this property by the literal "mid", so a
        // rename must be mirrored there.
        return mid;
    }

    /**
     * 主表id
     */
    public void setMid(Long mid) {
        this.mid = mid;
    }

    /**
     * 设备编号
     */
    public String getEqucode() {
        return equcode;
    }

    /**
     * 设备编号
     */
    public void setEqucode(String equcode) {
        this.equcode = equcode;
    }

    /**
     * 备注
     */
    public String getRemarks() {
        return remarks;
    }

    /**
     * 备注
     */
    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    /**
     * 流程状态
     */
    public Integer getBillState() {
        return billState;
    }

    /**
     * 流程状态
     */
    public void setBillState(Integer billState) {
        this.billState = billState;
    }

    /**
     * 设备名称
     */
    public Long getEquname() {
        // Typed Long while equcode is a String, so the two cannot be copied into each other
        // without conversion.
        return equname;
    }

    /**
     * 设备名称
     */
    public void setEquname(Long equname) {
        this.equname = equname;
    }

    /**
     * 所属车间
     */
    public String getEquworkshop() {
        return equworkshop;
    }

    /**
     * 所属车间
     */
    public void setEquworkshop(String equworkshop) {
        this.equworkshop = equworkshop;
    }

    /**
     * 放置位置
     */
    public String getEquplace() {
        return equplace;
    }

    /**
     * 放置位置
     */
    public void setEquplace(String equplace) {
        this.equplace = equplace;
    }

    /**
     * 所属生产部
     */
    public String getEquproduction() {
        return equproduction;
    }

    /**
     * 所属生产部
     */
    public void setEquproduction(String equproduction) {
        this.equproduction = equproduction;
    }
}
