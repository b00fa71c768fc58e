/*
 * Carries a production-value approval of a project as a Lombok data holder, with its contract sum
 * split into civil, mechatronic and other amounts.
 */
package com.lorlalio.business.pro.income.vo;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 产值审批
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class OutPutVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private Integer billState;

    private String billStateName;

    private Long orgId;

    private Long projectId;

    private BigDecimal contractSumMny;

    private BigDecimal civilMny;

    private BigDecimal mechatronicMny;

    private BigDecimal otherMny;

    /**
     * Formatted in GMT+8, so an instant just before midnight UTC prints as the next day.
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date currentEndTime;
}
