/*
 * Maps one row of table ejc_prosub_progress_detail to a Java object through MyBatis-Plus
 * annotations, with each declared field tied to an explicitly named column and any further columns
 * coming from BaseEntity. The class holds state only: its accessors store and return values
 * unchanged and check nothing, so null, empty or malformed values pass straight through to the
 * mapper. ProgressDetailMapper in this package reads and writes it.
 */
package com.lorlalio.business.process.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

@TableName("ejc_prosub_progress_detail")
public class ProgressDetailEntity extends BaseEntity {

    /**
     * Fixed at 1 so serialized instances stay compatible only as long as the field set is
     * unchanged; bump it when fields change incompatibly.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 编码
     */
    @TableField(value = "bill_code")
    private String billCode;

    /**
     * 单据状态
     */
    @TableField(value = "bill_state")
    private Integer billState;

    /**
     * 备注
     */
    @TableField(value = "memo")
    private String memo;

    /**
     * 当期进度描述
     */
    @TableField(value = "current_progress")
    private String currentProgress;

    /**
     * 关联主表id
     */
    @TableField(value = "mid")
    private Long mid;

    /**
     * 计量单位
     */
    @TableField(value = "unit_name")
    private String unitName;

    /**
     * 累计已完
     */
    @TableField(value = "sum_progress")
    private String sumProgress;

    /**
     * 累计已完记录
     */
    @TableField(value = "sum_progress_record")
    private String sumProgressRecord;

    /**
     * 编辑标记
     */
    @TableField(value = "edit_flag")
    private Integer editFlag;

    public Integer getEditFlag() {
        return editFlag;
    }

    public void setEditFlag(Integer editFlag) {
        this.editFlag = editFlag;
    }

    public String getSumProgressRecord() {
        return sumProgressRecord;
    }

    public void setSumProgressRecord(String sumProgressRecord) {
        this.sumProgressRecord = sumProgressRecord;
    }

    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public Integer getBillState() {
        return billState;
    }

    public void setBillState(Integer billState) {
        this.billState = billState;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getCurrentProgress() {
        return currentProgress;
    }

    public void setCurrentProgress(String currentProgress) {
        this.currentProgress = currentProgress;
    }

    public Long getMid() {
        return mid;
    }

    public void setMid(Long mid) {
        this.mid = mid;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public String getSumProgress() {
        return sumProgress;
    }

    public void setSumProgress(String sumProgress) {
        this.sumProgress = sumProgress;
    }
}
