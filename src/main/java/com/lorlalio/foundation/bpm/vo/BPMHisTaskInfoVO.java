package com.lorlalio.foundation.bpm.vo;

import com.fasterxml.jackson.annotation.JsonFormat;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * A task of the workflow history: which step of which process instance, who handled it and when.
 */
@Data
public class BPMHisTaskInfoVO implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 任务ID */
    private String id;
    /** 任务名称 */
    private String name;
    private String executionId;
    private String processInstanceId;
    /** 处理人 */
    private String assignee;
    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date startTime;
    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date endTime;
}
