/*
 * Lombok data holder that carries one record's id, a submit type and a list of per-sub-record
 * score entries, with builder, no-arg and all-args construction. Each nested ScoreVo holds four
 * score and reason sets; the first three also carry a material string and its name.
 */
package com.lorlalio.business.dxcheck.model.vo;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.math.BigDecimal;
import java.util.List;

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class RecordScoreVo {
    //记录id
    private Long recordId;

    private String submitType;

    /**
     * Starts as null when the builder or no-arg constructor leaves it unset, so callers must check
     * it before iterating.
     */
    private List<ScoreVo> scoreList;

    @Data
    @Builder
    @AllArgsConstructor
    @NoArgsConstructor
    public static class ScoreVo {
        private Long recordSubId;

        private BigDecimal selfScore;

        private String selfScoreReason;
        private String supportMaterialSelf;

        private String supportMaterialSelfName;

        private BigDecimal suggestScore;
        private String suggestReason;
        private String supportMaterialMajor;

        private String supportMaterialMajorName;

        private BigDecimal preliminaryScore;
        private String preliminaryReason;
        private String supportMaterialPrelim;

        private String supportMaterialPrelimName;

        /**
         * Unlike the three sets above, this last set pairs only a score with a reason and has no
         * material fields.
         */
        private BigDecimal finalScore;
        private String finalReason;
    }
}
