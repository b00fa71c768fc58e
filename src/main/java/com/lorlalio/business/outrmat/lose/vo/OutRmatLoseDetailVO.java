/*
 * Carries a loss-bill row for callers; its six fields mirror OutRmatLoseDetailEntity's by name and
 * type, transScale included as a String.
 */
package com.lorlalio.business.outrmat.lose.vo;

import java.math.BigDecimal;
import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class OutRmatLoseDetailVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private BigDecimal loseNum;

    private Long materialId;

    private String rentCalculationType;

    private String transScale;

    private Integer useStatus;

    private Long loseId;
}
