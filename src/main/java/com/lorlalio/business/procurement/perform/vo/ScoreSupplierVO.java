/*
 * One supplier's score on an answer item, with supplier and member fields, the lot, and the
 * approveId, answerId, sourceDetailId and pid keys.
 */
package com.lorlalio.business.procurement.perform.vo;

import java.math.BigDecimal;
import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;

@Data
public class ScoreSupplierVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    /**
     * Compare scores with compareTo: BigDecimal equals also checks scale, so 80.0 and 80 differ.
     */
    private BigDecimal score;

    private String supplierName;

    private Long supplierId;

    private Integer inStore;

    private String socialCreditCode;

    private Long pid;

    private Long answerId;

    private Integer lot;

    private String answerName;

    private Long approveId;

    private String memberName;

    private String memberCode;

    private Long memberId;

    private Long sourceDetailId;
}
