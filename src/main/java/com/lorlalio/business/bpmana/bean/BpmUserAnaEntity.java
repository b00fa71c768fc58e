/*
 * Maps rows of the act_hi_taskinst table to a bean whose twelve String properties each bind to one
 * named column through @TableField. Every mapper and service in this package uses it as its entity
 * type. As a result, their inherited CRUD methods read and write this table, while their custom
 * queries return separate VO types. The accessors are plain get/set pairs with no checks or
 * conversion.
 */
package com.lorlalio.business.bpmana.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

@TableName("act_hi_taskinst")
public class BpmUserAnaEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("corp_name")
    private String corpName;

    @TableField("user_name")
    private String userName;

    @TableField("user_code")
    private String userCode;

    @TableField("check_role")
    private String checkRole;

    @TableField("user_id")
    private String userId;

    /**
     * Column bill_type maps to the property billtype, with a lowercase t in the field and in its
     * accessors, so anything that goes by property name, such as JSON binding or reflection, sees
     * billtype.
     */
    @TableField("bill_type")
    private String billtype;

    @TableField("proc_name")
    private String procName;

    /**
     * The counts are held as String, so any numeric sort or arithmetic needs an explicit parse,
     * and a null or non-numeric value passes through unchanged.
     */
    @TableField("check_proc_num")
    private String checkProcNum;

    @TableField("check_node_num")
    private String checkNodeNum;

    /**
     * The times are kept as text exactly as the column yields them, with no parsing or time-zone
     * handling here, so comparisons on these fields are string comparisons.
     */
    @TableField("start_time")
    private String startTime;

    @TableField("end_time")
    private String endTime;

    @TableField("avg_time")
    private String avgTime;


    public String getCorpName() {
        return corpName;
    }

    public void setCorpName(String corpName) {
        this.corpName = corpName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getCheckRole() {
        return checkRole;
    }

    public void setCheckRole(String checkRole) {
        this.checkRole = checkRole;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getBilltype() {
        return billtype;
    }

    public void setBilltype(String billtype) {
        this.billtype = billtype;
    }

    public String getProcName() {
        return procName;
    }

    public void setProcName(String procName) {
        this.procName = procName;
    }

    public String getCheckProcNum() {
        return checkProcNum;
    }

    public void setCheckProcNum(String checkProcNum) {
        this.checkProcNum = checkProcNum;
    }

    public String getCheckNodeNum() {
        return checkNodeNum;
    }

    public void setCheckNodeNum(String checkNodeNum) {
        this.checkNodeNum = checkNodeNum;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getAvgTime() {
        return avgTime;
    }

    public void setAvgTime(String avgTime) {
        this.avgTime = avgTime;
    }
}
