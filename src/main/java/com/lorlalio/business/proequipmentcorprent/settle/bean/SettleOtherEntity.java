/*
 * A MyBatis-Plus row of table ejc_proequipmentcorp_settle_other whose getters, setters and
 * toString come from Lombok; equals and hashCode also compare the BaseEntity fields because
 * callSuper is true.
 */
package com.lorlalio.business.proequipmentcorprent.settle.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_proequipmentcorp_settle_other")
public class SettleOtherEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long settleId;

    private Long otherSubjectId;

    private String otherSubjectCode;

    private String otherSubjectName;

    private Long otherWbsId;

    private String otherWbsCode;

    private String otherWbsName;

    /**
     * Amounts are BigDecimal, so sums keep exact decimal scale instead of binary floating-point
     * rounding.
     */
    private BigDecimal mny;

    private BigDecimal taxMny;

    private Long subjectId;

    private Long wbsId;
}
