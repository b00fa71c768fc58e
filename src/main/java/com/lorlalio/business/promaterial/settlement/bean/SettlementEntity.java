/*
 * Maps a settlement header to its table and carries three child lists that are not columns:
 * material rows, fee rows and collected bills. Each list is tied by @SubEntity to a service bean
 * (registered under that name by SettlementDetailServiceImpl, SettlementFeeServiceImpl and
 * SettlementCollectServiceImpl) and to the child key settlementId, which each child entity has.
 */
package com.lorlalio.business.promaterial.settlement.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A settlement of material or concrete (settlementType 0/1), process or final (signatureType 0/1),
 * with its material rows, fee rows and the check or reconciliation bills it collects.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_promaterial_settlement")
public class SettlementEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Integer billState;
    private Long orgId;
    private String orgName;
    private Long projectId;
    private String projectName;
    private String contractName;
    private String contractPropertyCode;
    private String contractPropertyName;
    private Long supplierId;
    private String supplierName;
    private Date settlementDate;
    private Integer settlementType;
    private Integer signatureType;
    private BigDecimal settlementMny;
    /**
     * The current and pushCost amounts come in untaxed and taxed pairs, just as settlementMny and
     * settlementTaxMny do.
     */
    private BigDecimal currentSettlementMny;
    private BigDecimal currentSettlementTaxMny;
    private BigDecimal pushCostMny;
    private BigDecimal pushCostTaxMny;
    private String relationFlag;
    private String proportionFlag;
    private String billPushFlag;
    private Integer signStatus;
    private Integer signatureStatus;
    private String systemId;
    private Date supOperateTime;
    private String supOperatorName;
    private String supOperatorPhone;
    private String supOperatorUserCode;
    private BigDecimal settlementTaxMny;
    /**
     * currentApplyAmount and remainCanApplyAmount have no counterpart in SettlementVO, so they are
     * not carried in that form.
     */
    private BigDecimal currentApplyAmount;
    private BigDecimal remainCanApplyAmount;
    private String billCode;
    private Long contractId;

    /**
     * None of the three lists is initialised, so each is null until filled, unlike SaleEntity's
     * list, which starts empty; SettlementVO has no collect list at all.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "settlementDetailService", pidName = "settlementId")
    private List<SettlementDetailEntity> settlementDetailList;
    @TableField(exist = false)
    @SubEntity(serviceName = "settlementFeeService", pidName = "settlementId")
    private List<SettlementFeeEntity> settlementFeeList;
    @TableField(exist = false)
    @SubEntity(serviceName = "settlementCollectService", pidName = "settlementId")
    private List<SettlementCollectEntity> settlementCollectList;
}
