package com.lorlalio.business.proequipmentcorppur.settlement.vo;

import com.lorlalio.business.contractpub.util.ConvertField;
import com.lorlalio.framework.skeleton.template.BaseVO;
import java.math.BigDecimal;
import java.util.Date;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A purchase settlement as callers see it. The fields marked {@link ConvertField} are copied into
 * the settle pool's row (BeanConvertorUtil), the final-settlement flag from signatureType.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class PurchaseSettlementVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    @ConvertField
    private String billCode;

    @ConvertField
    private Integer billState;

    @ConvertField
    private Long contractId;

    @ConvertField(targetField = "curMny")
    private BigDecimal settlementMny;

    @ConvertField(targetField = "curTaxMny")
    private BigDecimal settlementTaxMny;

    @ConvertField(targetField = "settleDate")
    private Date settlementDate;

    private Integer billPushFlag;

    private String parentOrgCode;

    private Long parentOrgId;

    private String orgCode;

    @ConvertField
    private Long orgId;

    @ConvertField(targetField = "ultimateFlag")
    private Integer signatureType;

    private BigDecimal currentSettlementTaxMny;

    private BigDecimal currentSettlementMny;
}
