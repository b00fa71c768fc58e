/*
 * Carries a temporary settlement bill with its detail and fee rows. The ConvertField marks pick
 * the header fields copied to the settle pool and rename some to the pool's field names.
 */
package com.lorlalio.business.proequipmentcorprent.temporary.settlement.vo;

import com.lorlalio.business.contractpub.util.ConvertField;
import java.util.Date;

import com.lorlalio.framework.skeleton.template.BaseVO;
import com.lorlalio.business.proequipmentcorprent.temporary.settlement.bean.TemporarySettlementDetailEntity;
import com.lorlalio.business.proequipmentcorprent.temporary.settlement.bean.TemporarySettlementFeeEntity;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * The fields of this bill that its callers read and set. Those marked {@link ConvertField} are
 * copied into the settle pool's row (BeanConvertorUtil), the final-settlement flag from
 * settlementType.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class TemporarySettlementVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    @ConvertField
    private Long contractId;

    @ConvertField(targetField = "ultimateFlag")
    private Integer settlementType;

    private Integer billPushFlag;

    private Integer signStatus;

    private Long supplierId;

    /**
     * settlementDate is renamed to settleDate on copy, so it fills the pool's settleDate field.
     */
    @ConvertField(targetField = "settleDate")
    private Date settlementDate;

    private Integer signatureStatus;

    @ConvertField
    private Integer billState;

    private String relationFlag;

    @ConvertField
    private String billCode;

    @ConvertField
    private Long orgId;

    @ConvertField
    private Long projectId;

    private String projectName;

    private String contractName;

    private String supplierName;

    /**
     * settlementMny and settlementTaxMny fill curMny and curTaxMny; the currentSettlement amounts
     * below carry no mark and are not copied.
     */
    @ConvertField(targetField = "curMny")
    private BigDecimal settlementMny;

    @ConvertField(targetField = "curTaxMny")
    private BigDecimal settlementTaxMny;

    private BigDecimal currentSettlementMny;

    private BigDecimal currentSettlementTaxMny;

    /**
     * Both lists start empty rather than null, so callers can add rows or loop over them without a
     * null check; they hold entities and are not copied to the pool.
     */
    private List<TemporarySettlementDetailEntity> detailList = new ArrayList<>();

    private List<TemporarySettlementFeeEntity> feeList = new ArrayList<>();
}
