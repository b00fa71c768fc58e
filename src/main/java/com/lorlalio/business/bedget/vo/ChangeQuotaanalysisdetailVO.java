/*
 * One detail row of a quota analysis change bill; ChangeQuotaanalysisVO holds these in its
 * changeQuotaanalysisdetailEntities list.
 */
package com.lorlalio.business.bedget.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import java.math.BigDecimal;
import lombok.Getter;
import lombok.Setter;

/**
 * What the ChangeQuotaanalysisdetail controller returns and takes: the fields of ChangeQuotaanalysisdetailEntity.
 */
@Getter
@Setter
public class ChangeQuotaanalysisdetailVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long changeQuotaanalysisId;
    private String storCode;
    private String name;
    private String unit;
    /**
     * Project number and build area are Double, while both targets are BigDecimal, so only these
     * two can pick up floating-point rounding.
     */
    private Double tenderProjectNumber;
    private Double buildArea;
    private BigDecimal tenderTarget;
    private BigDecimal normTarget;
    private String memo;
    private Integer billState;
    private Long changeId;
    private String changeState;
}
