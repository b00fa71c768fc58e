/*
 * Computes, for each supplier and document scheme pair, the lowest total score that any expert
 * record in that pair gave. Score rows are indexed by record id first, then records are grouped
 * under a "supplierId_documentSchemeId" key such as "12_3". Each record's qualifying scores are
 * summed, and the smallest sum per group is kept.
 */
package com.lorlalio.business.tender.util;

import com.lorlalio.business.tender.expert.bean.ExpertRecordEntity;
import com.lorlalio.business.tender.expert.bean.ExpertRecordScoreEntity;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class ScoreCalculationUtils {

    /**
     * Returns one entry per distinct record group key; a group with no record that has a type-1
     * score maps to zero rather than being left out.
     */
    public static Map<String, BigDecimal> calculateMinScores(List<ExpertRecordEntity> expertRecordEntities,
                                                             List<ExpertRecordScoreEntity> expertRecordScoreEntities) {

        // 按 recordId 分组得分数据，便于快速查询
        Map<Long, List<ExpertRecordScoreEntity>> scoreMap = expertRecordScoreEntities.stream()
                .collect(Collectors.groupingBy(ExpertRecordScoreEntity::getRecordId));

        // 按 (supplierId + documentSchemeId) 分组
        Map<String, List<ExpertRecordEntity>> groupMap = expertRecordEntities.stream()
                .collect(Collectors.groupingBy(
                        expertRecord -> expertRecord.getSupplierId() + "_" + expertRecord.getDocumentSchemeId()
                ));

        Map<String, BigDecimal> result = new HashMap<>();

        for (Map.Entry<String, List<ExpertRecordEntity>> entry : groupMap.entrySet()) {
            List<ExpertRecordEntity> groupRecords = entry.getValue();
            BigDecimal minScore = null;

            for (ExpertRecordEntity record : groupRecords) {
                List<ExpertRecordScoreEntity> scores = scoreMap.get(record.getId());
                // Records with no score rows are skipped, so they cannot pull the minimum down.
                if (scores == null) {continue;}

                boolean hasScoringType1 = scores.stream().anyMatch(s -> s != null && s.getScoringType() == 1);
                // A record whose type-1 scores all have a template detail id still enters here and
                // sums to zero, which becomes the group minimum.
                if (hasScoringType1) {
                    // 只累计未关联评分模板明细的得分项
                    BigDecimal currentScore = scores.stream()
                            .filter(s -> s.getScoringType() == 1 && s.getScoringTemplateDetailId() == null)
                            .map(ExpertRecordScoreEntity::getScore)
                            .reduce(BigDecimal.ZERO, BigDecimal::add);
                    // Example: record sums of 80 and 75 in one group leave 75.
                    if (minScore == null || currentScore.compareTo(minScore) < 0) {
                        minScore = currentScore;
                    }
                }
            }

            // 塞入结果，如果没有任何满足条件的，minScore 就是 null，塞入0；
            result.put(entry.getKey(), minScore != null ? minScore : BigDecimal.ZERO);
        }

        return result;
    }

}
