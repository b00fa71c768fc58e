package com.lorlalio.business.tender.expert.vo;

import java.io.Serializable;

import lombok.Data;

/**
 * An evaluation's result for one scheme of a supplier: the experts' total score and its average over the experts.
 */
@Data
public class StuffEvaluationDetailScoreVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private Long supplierId;
    private String supplierName;
    private String schemeName;
    private Double grossScore;
    private Double avgScore;
}
