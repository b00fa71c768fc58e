/*
 * Holds one picking line of a settlement, with cost amounts, subject and WBS. settleId ties it to
 * the settlement, and sourceId and sourceBillCode tie it to its source bill.
 */
package com.lorlalio.business.settle.vo;

import java.util.Date;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class SettlePickingVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private BigDecimal costMny;

    private BigDecimal costTaxMny;

    /**
     * Held as a BigDecimal, so comparing it needs compareTo when scales may differ: under equals,
     * 1 and 1.0 are unequal.
     */
    private BigDecimal deductMoneyType;

    private String pickingSubjectCode;

    private Long pickingSubjectId;

    private String pickingSubjectName;

    private Long pickingWbsId;

    private String pickingWbsCode;

    private String pickingWbsName;

    private Long settleId;

    private Date settleDate;

    private Long sourceId;

    private String sourceBillCode;
}
