/*
 * Carries a 清欠计划 together with its detail rows as CostClosePlanDetailVO.
 */
package com.lorlalio.business.costplan.vo;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 清欠计划
 */
@Data
public class CostClosePlanVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private Integer billState;

    private Long orgId;

    /**
     * Written and read as yyyy-MM-dd in GMT+8, so the time of day is dropped and the date is the
     * GMT+8 calendar day.
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date checkDate;

    /**
     * Starts empty rather than null, so a plan without rows serialises as an empty list.
     */
    private List<CostClosePlanDetailVO> costClosePlanDetailList = new ArrayList<>();
}
