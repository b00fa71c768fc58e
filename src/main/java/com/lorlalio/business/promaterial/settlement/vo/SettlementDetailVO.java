/*
 * Carries a settlement material row outside the entity, as SettlementMapper.getDetail returns it
 * and SettlementVO lists it; its fields match SettlementDetailEntity name for name, so a copy by
 * property name moves all of them.
 */
package com.lorlalio.business.promaterial.settlement.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A material row of a settlement.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class SettlementDetailVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long settlementId;
    private Long sourceId;
    private Long sourceDetailId;
    private Integer sourceType;
    private Long reconciliationDetailId;
    private Integer contractFlag;
    private Integer consumableFlag;
    private Long materialId;
    private String materialCode;
    private String materialName;
    private Long materialTypeId;
    private String materialTypeName;
    private String spec;
    private Long unitId;
    private String unit;
    private BigDecimal num;
    private BigDecimal price;
    private BigDecimal taxPrice;
    private BigDecimal mny;
    private BigDecimal taxMny;
    private BigDecimal storeNum;
    private BigDecimal storeTaxPrice;
    private BigDecimal storeTaxMny;
    private Long subjectId;
    private String subjectCode;
    private String subjectName;
    private Long wbsId;
    private String wbsCode;
    private String wbsName;
    /**
     * The two history fields are Strings with no column in SettlementDetailEntity, so they are
     * dropped when a row is copied to the entity.
     */
    private String historyPriceArea;
    private String historyTaxPriceArea;
}
