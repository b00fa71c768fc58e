/*
 * Holds one deduction line of a settlement. settleId ties it to the settlement, sourceId and
 * sourceBillCode tie it to its source bill, and its subject and WBS are each given as id, code and
 * name.
 */
package com.lorlalio.business.settle.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * With callSuper = true, the equality and hash code that Lombok writes take in BaseVO's fields as
 * well as the ones declared here.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class SettleDeductVO extends BaseVO {

    private static final long serialVersionUID = 1L;
    private BigDecimal deductMny;
    private String deductSubjectCode;
    private Long deductSubjectId;
    private String deductSubjectName;
    private BigDecimal deductTaxMny;
    private String deductWbsCode;
    private Long deductWbsId;
    private String deductWbsName;
    private Date happenDate;
    private Integer inputCostFlag;
    private Integer rewardDeductionType;
    private Long settleId;

    private Long sourceId;

    private String sourceBillCode;
}
