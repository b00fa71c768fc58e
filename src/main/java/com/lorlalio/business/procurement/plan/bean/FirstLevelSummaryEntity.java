/*
 * Maps ejc_procurement_first_level_summary through MyBatis-Plus: bill code and state,
 * organisation, employee name, summaryMonth and memo, with the summary's detail rows in
 * firstLevelSummaryDetailList.
 */
package com.lorlalio.business.procurement.plan.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;
import lombok.Data;

import java.util.ArrayList;
import java.util.List;

/**
 * 一级集采汇总：一个月份汇总的采购计划明细（明细行的 sourceId 为采购计划明细 id）
 */
@Data
@TableName("ejc_procurement_first_level_summary")
public class FirstLevelSummaryEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private Integer billState;

    private Long orgId;

    private String orgName;

    private String employeeName;

    /**
     * Kept as a String, so its format is whatever the code that writes it puts there.
     */
    private String summaryMonth;

    private String memo;

    /**
     * exist = false keeps the list out of the table's columns.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "firstLevelSummaryDetailService")
    private List<FirstLevelSummaryDetailEntity> firstLevelSummaryDetailList = new ArrayList<>();
}
