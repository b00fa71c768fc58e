/*
 * Maps one row of ejc_prosub_manage_plan_detail_change_his, a detail line of a change history
 * record. ManagePlanChangeHisServiceImpl.queryDetail selects these by planId equal to the history
 * id, sorts them by treeIndex and maps them to ManagePlanDetailChangeVO. Unlike the change detail
 * entity it has no useNum, so that VO field gets no value from this row.
 */
package com.lorlalio.business.managePlan.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

import java.math.BigDecimal;

@Data
@TableName("ejc_prosub_manage_plan_detail_change_his")
public class ManagePlanDetailChangeHisEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long planId;

    private Integer sourceType;

    private Long sourceId;

    private Long docCategoryId;

    private String docCategoryName;

    private Long docId;

    private String docInnerCode;

    private String detailCode;

    private String detailName;

    private String workContent;

    private String detailMeasureRules;

    private Long unitId;

    private String unit;

    private BigDecimal targetNum;

    private BigDecimal planNum;

    private BigDecimal planPrice;

    private BigDecimal taxRate;

    private BigDecimal planMny;

    private BigDecimal planTaxPrice;

    private BigDecimal planTaxMny;

    private BigDecimal tax;

    private Integer changeType;

    private String changeTypeDesc;

    private Long targetId;

    private String memo;

    private Long parentId;

    private Boolean leafFlag;

    private String treeIndex;

    private String tid;

    private String tpid;
}
