/*
 * Transfer form of a share detail row with the same fields as ShareDetailEntity, so the two copy
 * by name; Lombok's equals includes BaseVO's fields.
 */
package com.lorlalio.business.procost.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 成本归集明细 as callers see it.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class ShareDetailVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long shareId;
    private String billType;
    private Long sourceId;
    private BigDecimal happenMny;
    private BigDecimal happenTaxMny;
    private String path;
}
