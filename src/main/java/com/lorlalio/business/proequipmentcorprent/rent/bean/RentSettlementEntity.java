/*
 * Maps one settlement header row for MyBatis-Plus, with contract, project, org and supplier ids,
 * settlement amounts, states and supplier-side operator details. Six in-memory child lists cover
 * rental, day, month, quantities, fee and fragmentary lines, and a further in-memory list holds
 * attachment ids. Each persisted field names its column through @TableField.
 */
package com.lorlalio.business.proequipmentcorprent.rent.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A row of ejc_proequipmentcorp_rent_settlement, with the columns its callers read and write.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_proequipmentcorp_rent_settlement")
public class RentSettlementEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("bill_code")
    private String billCode;

    @TableField("relation_flag")
    private String relationFlag;

    @TableField("proportion_flag")
    private String proportionFlag;

    /**
     * signStatus and signatureStatus are two distinct Integer columns, and each must be read and
     * written on its own.
     */
    @TableField("sign_status")
    private Integer signStatus;

    @TableField("signature_status")
    private Integer signatureStatus;

    /**
     * systemId is a String, unlike the Long ids further down.
     */
    @TableField("system_id")
    private String systemId;

    @TableField("sup_operate_time")
    private Date supOperateTime;

    @TableField("sup_operator_name")
    private String supOperatorName;

    @TableField("sup_operator_phone")
    private String supOperatorPhone;

    @TableField("sup_operator_user_code")
    private String supOperatorUserCode;

    @TableField(exist = false)
    private List<Long> attachIds = new ArrayList<>();

    @TableField(exist = false)
    @SubEntity(serviceName = "rentSettlementRentalService", pidName = "settlementId")
    private List<RentSettlementRentalEntity> rentSettlementRentalList = new ArrayList<>();

    @TableField(exist = false)
    @SubEntity(serviceName = "rentSettlementDayService", pidName = "settlementId")
    private List<RentSettlementDayEntity> rentSettlementDayList = new ArrayList<>();

    @TableField(exist = false)
    @SubEntity(serviceName = "rentSettlementMonthService", pidName = "settlementId")
    private List<RentSettlementMonthEntity> rentSettlementMonthList = new ArrayList<>();

    @TableField(exist = false)
    @SubEntity(serviceName = "rentSettlementQuantitiesService", pidName = "settlementId")
    private List<RentSettlementQuantitiesEntity> rentSettlementQuantitiesList = new ArrayList<>();

    @TableField(exist = false)
    @SubEntity(serviceName = "rentSettlementFeeService", pidName = "settlementId")
    private List<RentSettlementFeeEntity> rentSettlementFeeList = new ArrayList<>();

    @TableField(exist = false)
    @SubEntity(serviceName = "rentSettlementFragmentaryService", pidName = "settlementId")
    private List<RentSettlementFragmentaryEntity> rentSettlementFragmentaryList = new ArrayList<>();

    @TableField("contract_id")
    private Long contractId;

    @TableField("project_id")
    private Long projectId;

    @TableField("org_id")
    private Long orgId;

    /**
     * settlementMny and settlementTaxMny are stored apart from currentSettlementMny and
     * currentSettlementTaxMny further down. This class neither sums them from the child lists nor
     * relates the two pairs.
     */
    @TableField("settlement_mny")
    private BigDecimal settlementMny;

    @TableField("settlement_tax_mny")
    private BigDecimal settlementTaxMny;

    /**
     * billState, settlementType and billPushFlag are Integer codes with no range check in this
     * class.
     */
    @TableField("bill_state")
    private Integer billState;

    /**
     * settlementDate is a java.util.Date and carries a time of day.
     */
    @TableField("settlement_date")
    private Date settlementDate;

    @TableField("supplier_id")
    private Long supplierId;

    @TableField("settlement_type")
    private Integer settlementType;

    @TableField("bill_push_flag")
    private Integer billPushFlag;

    /**
     * The current-settlement amounts are separate columns from the settlement totals above and
     * must be set in their own right.
     */
    @TableField("current_settlement_tax_mny")
    private BigDecimal currentSettlementTaxMny;

    @TableField("current_settlement_mny")
    private BigDecimal currentSettlementMny;
}
