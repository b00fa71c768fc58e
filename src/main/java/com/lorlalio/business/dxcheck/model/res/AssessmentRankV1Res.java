/*
 * Response data holding three lists of per-unit assessment rank entries; Lombok generates
 * accessors, a builder and both constructors, and no field has a default, so unset lists stay
 * null.
 */
package com.lorlalio.business.dxcheck.model.res;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.math.BigDecimal;
import java.util.List;

@NoArgsConstructor
@AllArgsConstructor
@Builder
@Data
public class AssessmentRankV1Res {

    private List<AssessmentRankInfo> bb;

    private List<AssessmentRankInfo> zgxm;

    private List<AssessmentRankInfo> fzgs;

    @NoArgsConstructor
    @AllArgsConstructor
    @Builder
    @Data
    public static class AssessmentRankInfo{

        private String unitCode;

        private String unitName;

        /**
         * The four quarterly scores, yearScore and totalAnnualScore are separate fields, and
         * nothing here computes one from another.
         */
        private BigDecimal q1;

        private BigDecimal q2;

        private BigDecimal q3;

        private BigDecimal q4;

        private BigDecimal yearScore;

        private BigDecimal totalAnnualScore;

    }


}
