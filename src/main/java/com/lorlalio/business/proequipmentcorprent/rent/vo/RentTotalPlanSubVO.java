/*
 * Holds one line of a total plan: the equipment and its type, code, name, specs and metering unit,
 * the BigDecimal planTotal and temporaryAmount, and the ids pid, parentId, docCategoryId and tid
 * as they stand.
 */
package com.lorlalio.business.proequipmentcorprent.rent.vo;

import java.math.BigDecimal;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * The fields of this bill that its callers read and set.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RentTotalPlanSubVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long pid;

    private Long parentId;

    private Long docCategoryId;

    private Long tid;

    private BigDecimal temporaryAmount;

    private Long equipmentTypeId;

    private String equipmentTypeName;

    private String equipmentCode;

    private Long equipmentId;

    private String equipmentName;

    private String meteringUnit;

    private String specs;

    private BigDecimal planTotal;
}
