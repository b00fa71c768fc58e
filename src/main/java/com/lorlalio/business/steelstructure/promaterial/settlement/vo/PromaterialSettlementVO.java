/*
 * Carries a steel material settlement between services and into the settle pool. Fields without
 * @ConvertField, such as settlementType, supplierId, contractPropertyCode and the lists, are not
 * copied by that conversion.
 */
package com.lorlalio.business.steelstructure.promaterial.settlement.vo;

import com.lorlalio.business.contractpub.util.ConvertField;
import com.lorlalio.business.steelstructure.promaterial.settlement.bean.PromaterialSettlementFeeEntity;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * PromaterialSettlement: the fields its callers use; those marked {@link ConvertField} are copied
 * into the settle pool's row (BeanConvertorUtil), the final-settlement flag from signatureType.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class PromaterialSettlementVO extends BaseVO {
    private static final long serialVersionUID = 1L;
    /**
     * Not marked for conversion: the pool's curTaxMny comes from settlementTaxMny, not from this
     * field. The same holds for currentSettlementMny and curMny.
     */
    private BigDecimal currentSettlementTaxMny;

    private List<PromaterialCheckDetailVO> checkDetailList;

    @ConvertField
    private Long contractId;

    private Integer settlementType;

    @ConvertField
    private Integer billState;

    @ConvertField(targetField = "curTaxMny")
    private BigDecimal settlementTaxMny;

    private BigDecimal currentSettlementMny;

    @ConvertField(targetField = "curMny")
    private BigDecimal settlementMny;

    @ConvertField
    private String billCode;

    @ConvertField
    private Long projectId;

    @ConvertField
    private Long orgId;

    private String contractPropertyCode;

    @ConvertField(targetField = "ultimateFlag")
    private Integer signatureType;

    private List<PromaterialSettlementDetailVO> settlementDetailList;

    /**
     * Holds entity objects, unlike the VO-typed detail and check lists.
     */
    private List<PromaterialSettlementFeeEntity> settlementFeeList;

    @ConvertField(targetField = "settleDate")
    private Date settlementDate;

    private Long supplierId;
    /**
     * This field and the two below have no counterpart field on PromaterialSettlementEntity.
     */
    private String settlementDateStr;

    private String billCodeLink;

    private String billStateName;
}
