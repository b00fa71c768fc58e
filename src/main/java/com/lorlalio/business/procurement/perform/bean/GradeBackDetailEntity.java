/*
 * Maps one row of the ejc_procurement_grade_back_detail table for MyBatis-Plus. @TableName binds
 * the class to that table, and each @TableField binds a field to the column it names. The getters
 * and setters give the framework and callers read and write access, and each row points to its
 * parent record through pid.
 */
package com.lorlalio.business.procurement.perform.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

@TableName("ejc_procurement_grade_back_detail")
public class GradeBackDetailEntity extends BaseEntity {

    /**
     * Java serialization compares this constant when reading an instance back, so changing it
     * stops previously serialized objects of this class from loading.
     */
    private static final long serialVersionUID = 1L;

    //备注
    @TableField(value = "memo")
    private String memo;
    //处理描述
    @TableField(value = "back_describe")
    private String backDescribe;
    //问题项
    @TableField(value = "back_item")
    private String backItem;
    //处理
    @TableField(value = "process")
    private String process;
    //判定人
    @TableField(value = "judge_name")
    private String judgeName;
    //父表id
    @TableField(value = "pid")
    private Long pid;

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getBackDescribe() {
        return backDescribe;
    }

    public void setBackDescribe(String backDescribe) {
        this.backDescribe = backDescribe;
    }

    public String getBackItem() {
        return backItem;
    }

    public void setBackItem(String backItem) {
        this.backItem = backItem;
    }

    public String getProcess() {
        return process;
    }

    public void setProcess(String process) {
        this.process = process;
    }

    public String getJudgeName() {
        return judgeName;
    }

    public void setJudgeName(String judgeName) {
        this.judgeName = judgeName;
    }

    /**
     * Returns the parent row's id from column pid. It is a Long wrapper, so it stays null until
     * set rather than defaulting to 0.
     */
    public Long getPid() {
        return pid;
    }

    public void setPid(Long pid) {
        this.pid = pid;
    }
}
