package com.lorlalio.foundation.bpm.stand.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Stand-in for the workflow engine (ejc-bpm-web): the record of a business service's push to a
 * third-party to-do system.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_bpm_third_todo_error")
public class BpmThirdTodoErrorEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("bill_id")
    private Long billId;
    @TableField("bill_type_code")
    private String billTypeCode;
    @TableField("source_type")
    private String sourceType;
    @TableField("userid")
    private String userid;
    @TableField("user_code")
    private String userCode;
    @TableField("user_name")
    private String userName;
    @TableField("param")
    private String param;
    @TableField("call_count")
    private Integer callCount;
    @TableField("message")
    private String message;
    @TableField("state")
    private String state;
}
