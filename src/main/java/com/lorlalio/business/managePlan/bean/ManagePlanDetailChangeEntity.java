/*
 * Maps one row of ejc_prosub_manage_plan_detail_change, a detail line of a plan change bill, tied
 * to that bill by planId. Lines form a tree through parentId, with leafFlag and treeIndex stored
 * beside it. Each line carries quantity, price and amount columns, each price and amount paired
 * with a Tax counterpart.
 */
package com.lorlalio.business.managePlan.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

import java.math.BigDecimal;

@Data
@TableName("ejc_prosub_manage_plan_detail_change")
public class ManagePlanDetailChangeEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Integer changeType;

    private String changeTypeDesc;

    private Long parentId;

    private Long planId;

    private BigDecimal planNum;

    private Long targetId;

    private String tid;

    private String tpid;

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

    private BigDecimal planPrice;

    private BigDecimal taxRate;

    private BigDecimal planMny;

    private BigDecimal planTaxPrice;

    private BigDecimal planTaxMny;

    private BigDecimal tax;

    private String memo;

    private Boolean leafFlag;

    private String treeIndex;

    /**
     * Held as an Integer count here, where the plan detail entity keeps useState instead.
     */
    private Integer useNum;
}
