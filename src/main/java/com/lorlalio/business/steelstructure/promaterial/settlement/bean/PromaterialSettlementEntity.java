/*
 * Maps a steel material settlement onto the ejc_promaterial_settlement table: its contract link,
 * codes and states, settled and current amounts, supplier-side operator details and project. Three
 * child lists (detail, fee and collect rows) are not columns. Each list is tied to a service bean
 * and to settlementId, the child field that holds this settlement's id.
 */
package com.lorlalio.business.steelstructure.promaterial.settlement.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import com.lorlalio.framework.skeleton.template.annotation.SubEntity;
import java.util.ArrayList;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * PromaterialSettlement: the columns its callers use.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_promaterial_settlement")
public class PromaterialSettlementEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;
    @TableField("contract_id")
    private Long contractId;

    @TableField("settlement_type")
    private Integer settlementType;

    @TableField("contract_property_code")
    private String contractPropertyCode;

    /**
     * exist = false keeps MyBatis-Plus from mapping the list to a column. The list starts as an
     * empty ArrayList, so a new entity gives an empty list rather than null until a setter
     * replaces it.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "promaterialSettlementDetailService", pidName = "settlementId")
    private List<PromaterialSettlementDetailEntity> settlementDetailList = new ArrayList<>();

    @TableField("signature_type")
    private Integer signatureType;

    /**
     * This flag, relationFlag and proportionFlag are Strings, unlike the Integer state fields, so
     * compare them with equals and not as numbers.
     */
    @TableField("bill_push_flag")
    private String billPushFlag;

    @TableField("sign_status")
    private Integer signStatus;

    @TableField("relation_flag")
    private String relationFlag;

    @TableField("bill_state")
    private Integer billState;

    @TableField("bill_code")
    private String billCode;

    @TableField("signature_status")
    private Integer signatureStatus;

    @TableField("proportion_flag")
    private String proportionFlag;

    @TableField("contract_name")
    private String contractName;

    @TableField("settlement_tax_mny")
    private BigDecimal settlementTaxMny;

    @TableField("settlement_mny")
    private BigDecimal settlementMny;

    /**
     * These are kept in columns separate from settlementTaxMny and settlementMny; this class does
     * not derive one pair from the other.
     */
    @TableField("current_settlement_tax_mny")
    private BigDecimal currentSettlementTaxMny;

    @TableField("current_settlement_mny")
    private BigDecimal currentSettlementMny;

    @TableField("settlement_date")
    private Date settlementDate;

    @TableField("system_id")
    private String systemId;

    @TableField(exist = false)
    @SubEntity(serviceName = "promaterialSettlementFeeService", pidName = "settlementId")
    private List<PromaterialSettlementFeeEntity> settlementFeeList = new ArrayList<>();

    /**
     * Like the detail and fee lists, this starts empty and is not a column.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "promaterialSettlementCollectService", pidName = "settlementId")
    private List<PromaterialSettlementCollectEntity> settlementCollectList = new ArrayList<>();

    @TableField("supplier_id")
    private Long supplierId;

    @TableField("sup_operate_time")
    private Date supOperateTime;

    @TableField("sup_operator_name")
    private String supOperatorName;

    @TableField("sup_operator_phone")
    private String supOperatorPhone;

    @TableField("sup_operator_user_code")
    private String supOperatorUserCode;

    @TableField("project_id")
    private Long projectId;
}
