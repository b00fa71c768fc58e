/*
 * Maps one row of ejc_procurement_first_level_summary_detail.
 */
package com.lorlalio.business.procurement.plan.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

/**
 * 一级集采汇总明细：pid 为汇总单，sourceId 为所汇总的采购计划明细
 */
@Data
@TableName("ejc_procurement_first_level_summary_detail")
public class FirstLevelSummaryDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long pid;

    /**
     * A String, unlike the Long pid; IFirstLevelSummaryService also takes its sourceIds as a
     * List<String>.
     */
    private String sourceId;
}
