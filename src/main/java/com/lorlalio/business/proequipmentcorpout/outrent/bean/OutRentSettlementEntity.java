/*
 * Maps a rent-out settlement header through MyBatis-Plus and carries six detail lists that are not
 * columns. Each list has a @SubEntity with the pidName settlementId, and every column field here
 * has an explicit @TableField. Lombok's equals and hashCode take in BaseEntity's fields, all
 * columns and those lists. As a result, a header with loaded details differs from the same row
 * without them.
 */
package com.lorlalio.business.proequipmentcorpout.outrent.bean;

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
 * A row of ejc_outequipmentcorp_rent_settlement, with the columns its callers read and write.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_outequipmentcorp_rent_settlement")
public class OutRentSettlementEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("bill_code")
    private String billCode;

    @TableField("contract_id")
    private Long contractId;

    @TableField("contract_code")
    private String contractCode;

    @TableField("contract_name")
    private String contractName;

    @TableField("org_id")
    private Long orgId;

    @TableField("org_name")
    private String orgName;

    @TableField("project_id")
    private Long projectId;

    @TableField("project_name")
    private String projectName;

    @TableField("supplier_id")
    private Long supplierId;

    @TableField("supplier_name")
    private String supplierName;

    @TableField("employee_name")
    private String employeeName;

    /**
     * rentHarborType and settlementType are stored as Integer codes; OutRentSettlementVO carries a
     * separate name field for each, which this entity lacks.
     */
    @TableField("rent_harbor_type")
    private Integer rentHarborType;

    @TableField("settlement_type")
    private Integer settlementType;

    @TableField("settlement_date")
    private Date settlementDate;

    /**
     * Two money pairs, settlementMny/settlementTaxMny and
     * currentSettlementMny/currentSettlementTaxMny; BigDecimal equals counts scale, so 10.0 and
     * 10.00 differ under Lombok's equals.
     */
    @TableField("settlement_mny")
    private BigDecimal settlementMny;

    @TableField("settlement_tax_mny")
    private BigDecimal settlementTaxMny;

    @TableField("current_settlement_mny")
    private BigDecimal currentSettlementMny;

    @TableField("current_settlement_tax_mny")
    private BigDecimal currentSettlementTaxMny;

    @TableField("bill_state")
    private Integer billState;

    @TableField("bill_push_flag")
    private Integer billPushFlag;

    @TableField("sign_status")
    private Integer signStatus;

    @TableField("signature_status")
    private Integer signatureStatus;

    /**
     * relationFlag and proportionFlag are Strings, while billPushFlag and the status fields are
     * Integers; compare each in its own type.
     */
    @TableField("relation_flag")
    private String relationFlag;

    @TableField("proportion_flag")
    private String proportionFlag;

    /**
     * OutRentSettlementVO declares neither systemId nor the four sup* operator fields that follow.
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

    /**
     * Unlike the equipment start and stop lists, these six lists start as null, so check for null
     * before iterating a header whose details were not filled.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "outRentSettlementRentalService", pidName = "settlementId")
    private List<OutRentSettlementRentalEntity> rentSettlementRentalList;

    @TableField(exist = false)
    @SubEntity(serviceName = "outRentSettlementDayService", pidName = "settlementId")
    private List<OutRentSettlementDayEntity> rentSettlementDayList;

    @TableField(exist = false)
    @SubEntity(serviceName = "outRentSettlementMonthService", pidName = "settlementId")
    private List<OutRentSettlementMonthEntity> rentSettlementMonthList;

    @TableField(exist = false)
    @SubEntity(serviceName = "outRentSettlementQuantitiesService", pidName = "settlementId")
    private List<OutRentSettlementQuantitiesEntity> rentSettlementQuantitiesList;

    @TableField(exist = false)
    @SubEntity(serviceName = "outRentSettlementFeeService", pidName = "settlementId")
    private List<OutRentSettlementFeeEntity> rentSettlementFeeList;

    @TableField(exist = false)
    @SubEntity(serviceName = "outRentSettlementFragmentaryService", pidName = "settlementId")
    private List<OutRentSettlementFragmentaryEntity> rentSettlementFragmentaryList;

    /**
     * outOrgId, outOrgName and outOrgCode map to the out_org_* columns; OutRentSettlementVO has
     * the same three fields.
     */
    @TableField("out_org_id")
    private Long outOrgId;

    @TableField("out_org_name")
    private String outOrgName;

    @TableField("out_org_code")
    private String outOrgCode;
}
