/*
 * Reference row linking a plan and one of its detail lines to a material, with its planned and
 * remaining quantities.
 */
package com.lorlalio.business.wzxt.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import java.math.BigDecimal;
import lombok.Data;

@Data
public class PlanDetailRefVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long planId;
    private Long planDetailId;
    private String billCode;
    private String planName;
    private String materialSourceId;
    private String materialName;
    private BigDecimal nums;
    private BigDecimal surplusNums;
}
