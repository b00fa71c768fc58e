/*
 * Plan detail line for one material, returned in pages by geMaterialDetail, with total, occupied,
 * remaining and planned quantities plus a memo.
 */
package com.lorlalio.business.wzxt.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import java.math.BigDecimal;
import lombok.Data;

@Data
public class PlanDetailVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long planId;
    private Long materialId;
    private String materialSourceId;
    private String materialName;
    private String materialSpec;
    private String unit;
    private String constructionId;
    private BigDecimal nums;
    private BigDecimal occupyNums;
    private BigDecimal surplusNums;
    private BigDecimal planNum;
    private String memo;
}
