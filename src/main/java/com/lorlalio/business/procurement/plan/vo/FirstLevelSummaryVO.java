/*
 * Summary header with bill, organisation and employee fields, a text summaryMonth and its
 * FirstLevelSummaryDetailVO rows; the class enforces no format for summaryMonth.
 */
package com.lorlalio.business.procurement.plan.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

import java.util.ArrayList;
import java.util.List;

/**
 * 一级集采汇总
 */
@Data
public class FirstLevelSummaryVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private Integer billState;

    private Long orgId;

    private String orgName;

    private String employeeName;

    private String summaryMonth;

    private String memo;

    /**
     * Initialised empty, so fresh headers never yield null.
     */
    private List<FirstLevelSummaryDetailVO> firstLevelSummaryDetailList = new ArrayList<>();
}
