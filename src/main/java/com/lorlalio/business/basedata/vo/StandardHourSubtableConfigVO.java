/*
 * Describes one header column of a standard hour table. It is tied to the standard hour and detail
 * it belongs to, holds a BigDecimal value, and links to a budget stage and budget type.
 */
package com.lorlalio.business.basedata.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

import java.math.BigDecimal;

/**
 * 人材机标准工时的一列表头：fieldKey 为明细行中的取值键。
 */
@Data
public class StandardHourSubtableConfigVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long standardHourId;

    private Long standardHourDetailId;

    private String fieldKey;

    private String fieldName;

    private BigDecimal fieldValue;

    private Long budgetStageId;

    private Long budgetType;

    private String budgetTypeName;

    private Integer sequence;
}
