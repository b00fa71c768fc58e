/*
 * Carries one expert's state and time in one evaluation between callers and the service; Lombok
 * generates the accessors for these fields.
 */
package com.lorlalio.business.tender.expert.vo;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.Date;

import lombok.Data;

/**
 * The view of {@link com.lorlalio.business.tender.expert.bean.ExpertEvaluatingDetailEntity} that callers send and receive.
 */
@Data
public class ExpertEvaluatingDetailVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long evaluationId;
    private Long expertId;
    private Integer evaluationState;
    /**
     * Jackson reads and writes this as year-month-day hour:minute:second text in GMT+8, so a
     * client must send that pattern rather than a number.
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date evaluationTime;
}
