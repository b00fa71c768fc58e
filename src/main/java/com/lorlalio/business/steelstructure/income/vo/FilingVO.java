/*
 * Carries one filing bill that links a contract to a file.
 */
package com.lorlalio.business.steelstructure.income.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import com.fasterxml.jackson.annotation.JsonFormat;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class FilingVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private Integer billState;

    private Long orgId;

    private Long contractId;

    private Long fileId;

    private Integer cancelFlag;

    /**
     * Jackson writes and reads this as a day in GMT+8, so any instant at 16:00 UTC or later shows
     * as the next day.
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date filingDate;
}
