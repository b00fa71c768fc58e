package com.lorlalio.business.rmat.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import java.math.BigDecimal;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A row of the company report of rent prices: a material type with its average damage price
 * and the prices in force by date.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class ReportCorpPcVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long materialTypeId;

    private String materialTypeName;

    private String rentUnitName;

    private BigDecimal damagePrice;

    private List<ReportCorpPcDetailVO> linkList;
}
