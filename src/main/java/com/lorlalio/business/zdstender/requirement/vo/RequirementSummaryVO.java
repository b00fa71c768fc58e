/*
 * Adds to BaseVO the link to the referencing bill and the quantity, both as an exact BigDecimal
 * and as a ready-made string, requireNumStr.
 */
package com.lorlalio.business.zdstender.requirement.vo;

import java.math.BigDecimal;
import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class RequirementSummaryVO extends BaseVO {

    private static final long serialVersionUID = 1L;
    private String refBillCode;
    private Long refBillDetailId;
    private Long refBillId;
    private BigDecimal requireNum;
    private String requireNumStr;
}
