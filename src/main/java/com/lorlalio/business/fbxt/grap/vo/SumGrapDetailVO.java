/*
 * Lombok's @Data generates the accessors of this 实际指令汇总明细 row, and equality also weighs BaseVO's
 * fields. The row keeps num and mny beside approveNum, approveMny and oldNum as separate fields;
 * no code here relates them.
 */
package com.lorlalio.business.fbxt.grap.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 实际指令汇总明细
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class SumGrapDetailVO extends BaseVO {

    /**
     * Fixed, so serialized instances stay readable while the fields keep their form.
     */
    private static final long serialVersionUID = 1L;

    private Long sumGrapId;

    private String memo;

    private Long commitUserId;

    private String commitUserName;

    private String infoId;

    private String infoCode;

    private String infoName;

    private String unit;

    private BigDecimal num;

    private BigDecimal price;

    private BigDecimal mny;

    private String construction;

    private String description;

    private Long grapId;

    private Long grapDetailId;

    private Long parentId;

    private Integer leafFlag;

    private BigDecimal approveNum;

    private BigDecimal approveMny;

    private String detailIndex;

    private BigDecimal oldNum;
}
