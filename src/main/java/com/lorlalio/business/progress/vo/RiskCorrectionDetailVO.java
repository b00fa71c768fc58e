/*
 * Carries one correction step of a risk, linked by riskId. It holds its finish day as yyyy-MM-dd
 * text in GMT+8, the handling status and explanation, the creating user and an employee's id and
 * name.
 */
package com.lorlalio.business.progress.vo;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A step of a risk's correction (整改明细) as callers see it.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RiskCorrectionDetailVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long riskId;
    private String riskSetp;
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date finishTime;
    private String handleStatus;
    private String handleExplain;
    private Long createUserId;
    private Long employeeId;
    private String employeeName;
    private Long lagReasonDetail;
}
