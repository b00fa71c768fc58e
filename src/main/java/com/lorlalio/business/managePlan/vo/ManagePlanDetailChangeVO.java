/*
 * View of one plan change detail line, used for both change details and history details.
 * ManagePlanChangeHisServiceImpl maps history detail entities into it and sets tid and tpid from
 * id and parentId.
 */
package com.lorlalio.business.managePlan.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

import java.math.BigDecimal;
import java.util.List;

@Data
public class ManagePlanDetailChangeVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String detailCode;

    private String detailMeasureRules;

    private String detailName;

    private Long docCategoryId;

    private Long docId;

    private Boolean leafFlag;

    private String memo;

    private Long planId;

    private BigDecimal planMny;

    private BigDecimal planNum;

    private BigDecimal planPrice;

    private BigDecimal planTaxMny;

    private BigDecimal planTaxPrice;

    private Long targetId;

    private BigDecimal taxRate;

    private String unit;

    /**
     * Has a source column in the change detail entity but none in the history one.
     */
    private Integer useNum;

    private Integer changeType;

    private Integer sourceType;

    private Long sourceId;

    private String docCategoryName;

    private String docInnerCode;

    private String workContent;

    private Long unitId;

    private BigDecimal targetNum;

    private BigDecimal tax;

    private String changeTypeDesc;

    private Long parentId;

    private String treeIndex;

    private String tid;

    private String tpid;

    /**
     * Nested lines when the list is returned as a tree.
     */
    private List<ManagePlanDetailChangeVO> children;
}
