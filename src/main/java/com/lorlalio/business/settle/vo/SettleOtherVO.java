/*
 * Holds one other line of a settlement (mny, taxMny) with its subject and WBS. Unlike the deduct,
 * oddjob, picking and salary lines, it has no sourceId or sourceBillCode.
 */
package com.lorlalio.business.settle.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class SettleOtherVO extends BaseVO {

    private static final long serialVersionUID = 1L;
    private BigDecimal mny;
    private String otherSubjectCode;
    private Long otherSubjectId;
    private String otherSubjectName;
    private String otherWbsCode;
    private Long otherWbsId;
    private String otherWbsName;
    private Date settleDate;
    private Long settleId;
    private BigDecimal taxMny;

}
