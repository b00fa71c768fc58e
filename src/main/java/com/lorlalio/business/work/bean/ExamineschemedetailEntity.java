/*
 * Carries one row of ejc_equipment_examineschemedetail through MyBatis-Plus, with every instance
 * field bound to a column by its @TableField value. The getters and setters only read or overwrite
 * one field each, with no checks or conversion.
 */
package com.lorlalio.business.work.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

@TableName("ejc_equipment_examineschemedetail")
public class ExamineschemedetailEntity extends BaseEntity {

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
     *检查项目
     */
    @TableField(value = "eProject")
    private String eproject;
    /**
     *检查内容
     */
    @TableField(value = "esCondent")
    private String escondent;
    /**
     *其他信息
     */
    @TableField(value = "otherMessage")
    private String othermessage;
    /**
     *检查周期
     */
    @TableField(value = "esTime")
    private Long estime;
    /**
     *备注
     */
    @TableField(value = "remarks")
    private String remarks;
    /**
     *序号
     */
    @TableField(value = "sortCode")
    private Integer sortcode;
    /**
     *流程状态
     */
    @TableField(value = "bill_state")
    private Integer billState;

    /**
     * 主表id
     */
    public Long getMid() {
        // Long, so null means the row has no mid value set.
        return mid;
    }

    /**
     * 主表id
     */
    public void setMid(Long mid) {
        this.mid = mid;
    }

    /**
     * 检查项目
     */
    public String getEproject() {
        return eproject;
    }

    /**
     * 检查项目
     */
    public void setEproject(String eproject) {
        this.eproject = eproject;
    }

    /**
     * 检查内容
     */
    public String getEscondent() {
        return escondent;
    }

    /**
     * 检查内容
     */
    public void setEscondent(String escondent) {
        this.escondent = escondent;
    }

    /**
     * 其他信息
     */
    public String getOthermessage() {
        return othermessage;
    }

    /**
     * 其他信息
     */
    public void setOthermessage(String othermessage) {
        this.othermessage = othermessage;
    }

    /**
     * 检查周期
     */
    public Long getEstime() {
        // estime is a Long here but a String in BaoyangrecorddatailEntity, so copying between them
        // needs a conversion.
        return estime;
    }

    /**
     * 检查周期
     */
    public void setEstime(Long estime) {
        this.estime = estime;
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
     * 序号
     */
    public Integer getSortcode() {
        // sortcode is an Integer here, so ordering by it is numeric: 9 comes before 10, unlike the
        // String sortcode of BaoyangrecorddatailEntity.
        return sortcode;
    }

    /**
     * 序号
     */
    public void setSortcode(Integer sortcode) {
        this.sortcode = sortcode;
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
}
