/*
 * Response object holding statistics figures and a nested list of norm entries, each carrying its
 * own sub-record entries. Lombok generates the accessors, builder and constructors.
 */
package com.lorlalio.business.dxcheck.model.res;

import com.lorlalio.business.dxcheck.entity.NormEntity;
import com.lorlalio.business.dxcheck.entity.RecordSubEntity;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

import java.math.BigDecimal;
import java.util.List;

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class RecordStatisticsRes {
    private BigDecimal q1;
    private BigDecimal q2;
    private BigDecimal q3;
    private BigDecimal q4;
    /*
     * 评定平台年度得分
     */
    private BigDecimal yearScore;
    /*
     * 本人年度同规范评定总得分
     */
    private BigDecimal totalAnnualScore;
    /*
     * 评定平台平均分
     */
    private BigDecimal plateAverageScore;
    private Integer rank;
    private Integer total;
    private List<NormRes> normResList;


    @Data
    @EqualsAndHashCode(callSuper = true)
    public static class NormRes extends NormEntity {
        private List<RecordSubStatisticsRes> recordSubList;
        private BigDecimal deductionYear;
        private String deductionRate;
    }

    @Data
    @EqualsAndHashCode(callSuper = true)
    public static class RecordSubStatisticsRes extends RecordSubEntity {
        private BigDecimal deductionYear;
        private String deductionRate;
        private Boolean isH;
    }
}
