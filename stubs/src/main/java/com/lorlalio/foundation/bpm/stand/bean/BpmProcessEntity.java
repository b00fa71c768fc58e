package com.lorlalio.foundation.bpm.stand.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Stand-in for the workflow engine (ejc-bpm-web): one process instance, a bill submitted for
 * approval. Its id is the process instance id and the execution id.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_bpm_process")
public class BpmProcessEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    public static final String RUNNING = "running";
    public static final String END = "end";
    public static final String REJECT = "reject";
    public static final String STOP = "stop";

    @TableField("bill_id")
    private Long billId;
    @TableField("bill_type_code")
    private String billTypeCode;
    @TableField("bill_org_id")
    private Long billOrgId;
    @TableField("proc_inst_name")
    private String procInstName;
    @TableField("formurl")
    private String formurl;
    @TableField("start_user_id")
    private Long startUserId;
    @TableField("start_user_name")
    private String startUserName;
    /** running, end (approved), reject or stop (taken back). */
    @TableField("state")
    private String state;
    @TableField("start_time")
    private Date startTime;
    @TableField("end_time")
    private Date endTime;
}
