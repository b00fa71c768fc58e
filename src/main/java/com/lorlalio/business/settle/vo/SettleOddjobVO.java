/*
 * Holds one oddjob line of a settlement. settleId ties it to the settlement, sourceId and
 * sourceBillCode tie it to its source bill, and subject and WBS are each given as id, code and
 * name.
 */
package com.lorlalio.business.settle.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class SettleOddjobVO extends BaseVO {

    private static final long serialVersionUID = 1L;
    private BigDecimal oddjobMny;
    private String oddjobSubjectCode;
    private Long oddjobSubjectId;
    private String oddjobSubjectName;
    private BigDecimal oddjobTaxMny;
    private Integer oddjobType;
    private String oddjobWbsCode;
    private Long oddjobWbsId;
    private String oddjobWbsName;
    private Date settleDate;
    private Long settleId;

    private Long sourceId;

    private String sourceBillCode;
}
