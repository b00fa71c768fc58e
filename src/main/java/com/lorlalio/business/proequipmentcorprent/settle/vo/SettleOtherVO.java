/*
 * Holds one other-cost line of a settle bill: settleId, a subject and a WBS each as id, code and
 * name, and the BigDecimal pair mny and taxMny. Equality also takes in BaseVO's fields through
 * callSuper = true.
 */
package com.lorlalio.business.proequipmentcorprent.settle.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class SettleOtherVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long settleId;

    private Long otherSubjectId;

    private String otherSubjectCode;

    private String otherSubjectName;

    private Long otherWbsId;

    private String otherWbsCode;

    private String otherWbsName;

    private BigDecimal mny;

    private BigDecimal taxMny;
}
