package com.lorlalio.business.contractbase.home.vo;

import java.math.BigDecimal;

import lombok.Data;

/**
 * A cost of a project under its cost subject.
 */
@Data
public class CostDetailVO {

    private Long subjectId;
    private BigDecimal happenMny;
}
