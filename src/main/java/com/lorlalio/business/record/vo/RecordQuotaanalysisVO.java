/*
 * Carries a quota analysis record's header fields and its detail rows; Lombok generates only
 * getters and setters here.
 */
package com.lorlalio.business.record.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * What the RecordQuotaanalysis controller returns and takes: the fields of RecordQuotaanalysisEntity.
 */
@Getter
@Setter
public class RecordQuotaanalysisVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long quotaanalysisId;

    private String quotaanalysisCode;

    private String billCode;

    private Integer billState;

    private String changeReason;

    private Date effectDate;

    /**
     * Starts as an empty list rather than null, so callers can append rows at once; calling the
     * setter can still store null.
     */
    private List<RecordQuotaanalysisdetailVO> recordQuotaanalysisdetailEntities = new ArrayList<>();
}
