/*
 * Carries one production bill of a contract with its amounts and contract version. detailList
 * holds ProductionDetailVO entries, each for one budget, and starts empty.
 */
package com.lorlalio.business.steelstructure.income.vo;

import java.math.BigDecimal;
import com.lorlalio.framework.skeleton.template.BaseVO;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 产值报量.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class ProductionVO extends BaseVO {
    private static final long serialVersionUID = 1L;
    private Long contractId;
    private Long projectId;
    private Integer billState;
    /**
     * This date has no JsonFormat, unlike the dates in QuoteVO, so Jackson uses its default Date
     * form.
     */
    private Date productionDate;
    private String billCode;
    private BigDecimal productionTaxMny;
    private BigDecimal productionMny;
    private Integer contractVersion;
    private List<ProductionDetailVO> detailList = new ArrayList<>();
}
