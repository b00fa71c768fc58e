/*
 * Carries one work record line: the bill header and state, the worker's name, level and post, the
 * project and wbs with ids and codes, the task and its hours, and a success flag with an error
 * message.
 */
package com.lorlalio.business.basedata.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

@Data
public class WorkRecordVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private Integer billState;

    private Date billDate;

    private String sourceId;

    private String employeeName;

    private String level;

    private Long postId;

    private String postName;

    private Long projectId;

    private String projectCode;

    private String projectName;

    private Long orgId;

    private Long wbsId;

    private String wbsCode;

    private String wbsName;

    private String workTask;

    private BigDecimal workHour;

    private String successFlag;

    private String errMsg;
}
