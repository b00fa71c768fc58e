/*
 * One detail row of a quota analysis record; quotaanalysisId matches the header field of the same
 * name, and Lombok generates only getters and setters.
 */
package com.lorlalio.business.record.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;

import lombok.Getter;
import lombok.Setter;

/**
 * A detail row of a quota analysis record: the fields of RecordQuotaanalysisdetailEntity.
 */
@Getter
@Setter
public class RecordQuotaanalysisdetailVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long quotaanalysisId;

    private String storCode;

    private String name;

    private String unit;

    private Double tenderProjectNumber;

    private Double buildArea;

    private BigDecimal tenderTarget;

    private BigDecimal normTarget;

    private String memo;

    /**
     * sort is a String, so if rows are ordered by it as text, "10" comes before "9".
     */
    private String sort;

    private Integer billState;

    private Long changeId;

    private String changeState;
}
