/*
 * Carries one row of ejc_equipment_baoyangrecorddatail through MyBatis-Plus, with every instance
 * field bound to a column by @TableField and exposed through getters and setters that only read or
 * overwrite it. The mid field carries the link upward; BaoyangrecordEntity lists these rows under
 * a @SubEntity whose pidName is "mid".
 */
package com.lorlalio.business.work.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

@TableName("ejc_equipment_baoyangrecorddatail")
public class BaoyangrecorddatailEntity extends BaseEntity {

    /**
     * Fixed at 1L so serialized objects stay readable after compatible changes.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主表id
     */
    @TableField(value = "mid")
    private Long mid;
    /**
     *序号
     */
    @TableField(value = "sortCode")
    private String sortcode;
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
    private String estime;
    /**
     *结果（正常/异常）
     */
    @TableField(value = "result")
    private String result;
    /**
     *出现原因
     */
    @TableField(value = "cause")
    private String cause;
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
     * 主表id
     */
    public Long getMid() {
        // Null until set; BaoyangrecordEntity names this property by the literal "mid", so
        // renaming it requires the same change there.
        return mid;
    }

    /**
     * 主表id
     */
    public void setMid(Long mid) {
        this.mid = mid;
    }

    /**
     * 序号
     */
    public String getSortcode() {
        // sortcode is a String, so any ordering by it compares text: "10" sorts before "9".
        return sortcode;
    }

    /**
     * 序号
     */
    public void setSortcode(String sortcode) {
        this.sortcode = sortcode;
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
    public String getEstime() {
        return estime;
    }

    /**
     * 检查周期
     */
    public void setEstime(String estime) {
        this.estime = estime;
    }

    /**
     * 结果（正常/异常）
     */
    public String getResult() {
        // Free text; nothing in this class limits result to particular values.
        return result;
    }

    /**
     * 结果（正常/异常）
     */
    public void setResult(String result) {
        this.result = result;
    }

    /**
     * 出现原因
     */
    public String getCause() {
        return cause;
    }

    /**
     * 出现原因
     */
    public void setCause(String cause) {
        this.cause = cause;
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
}
