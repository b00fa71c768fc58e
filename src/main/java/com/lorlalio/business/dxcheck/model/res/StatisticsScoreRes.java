/*
 * Holds six BigDecimal values; Lombok generates the accessors, equals, hashCode, toString, a
 * builder, and both the empty and the all-arguments constructors.
 */
package com.lorlalio.business.dxcheck.model.res;

import java.math.BigDecimal;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class StatisticsScoreRes {
    /**
     * Any field not set by the builder, a setter or the constructor stays null, since no defaults
     * are declared.
     */
    private BigDecimal q1;
    private BigDecimal q2;
    private BigDecimal q3;
    private BigDecimal q4;
    private BigDecimal yearScore;
    private BigDecimal totalAnnualScore;
}
