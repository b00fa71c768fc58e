/*
 * Maps one row of the ejc_work_assign table for MyBatis-Plus: the class-level table name and the
 * explicit column names in @TableField bind each Java field to its database column, and the
 * getters and setters read and write those fields. A row links a work id and code to two user
 * id/name pairs, the current one and the one recorded as covered, plus a description and an
 * integer type.
 */
package com.lorlalio.business.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

@TableName("ejc_work_assign")
public class WorkAssignEntity extends BaseEntity {

    /**
     * Fixing the serial version means that, if instances are Java-serialized, the version stays
     * the same across recompiles instead of being computed from the class shape.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 任务编码
     */
    @TableField(value = "code")
    private String code;

    /**
     * 任务ID
     */
    @TableField(value = "work_id")
    private Long workId;

    /**
     * 当前执行人ID
     */
    @TableField(value = "assing_user_id")
    private Long assingUserId;

    /**
     *当前执行人name
     */
    @TableField(value = "assing_user_name")
    private String assingUserName;

    /**
     *描述
     */
    @TableField(value = "assing_describe")
    private String assingDescribe;

    /**
     * 原执行人ID
     */
    @TableField(value = "assing_cover_user_id")
    private Long assingCoverUserId;

    /**
     *原执行人name
     */
    @TableField(value = "assing_cover_user_name")
    private String assingCoverUserName;

    /**
     *类型
     */
    private Integer type;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Long getWorkId() {
        return workId;
    }

    public void setWorkId(Long workId) {
        this.workId = workId;
    }

    public Long getAssingUserId() {
        return assingUserId;
    }

    public void setAssingUserId(Long assingUserId) {
        this.assingUserId = assingUserId;
    }

    public String getAssingUserName() {
        return assingUserName;
    }

    public void setAssingUserName(String assingUserName) {
        this.assingUserName = assingUserName;
    }

    public String getAssingDescribe() {
        return assingDescribe;
    }

    public void setAssingDescribe(String assingDescribe) {
        this.assingDescribe = assingDescribe;
    }

    public Long getAssingCoverUserId() {
        return assingCoverUserId;
    }

    public void setAssingCoverUserId(Long assingCoverUserId) {
        this.assingCoverUserId = assingCoverUserId;
    }

    public String getAssingCoverUserName() {
        return assingCoverUserName;
    }

    public void setAssingCoverUserName(String assingCoverUserName) {
        this.assingCoverUserName = assingCoverUserName;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
