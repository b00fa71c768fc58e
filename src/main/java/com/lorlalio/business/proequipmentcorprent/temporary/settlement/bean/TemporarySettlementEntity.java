/*
 * Maps one temporary-equipment settlement bill to its table: the contract, supplier, project and
 * organisation it belongs to, its type, states and flags, this bill's and the cumulative amounts,
 * and what the supplier writes back on signing. The detail and fee lists are not columns. They are
 * linked as child rows through each child's settlementId.
 */
package com.lorlalio.business.proequipmentcorprent.temporary.settlement.bean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A row of ejc_proequipmentcorp_temporary_settlement, with the columns its callers read and write.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_proequipmentcorp_temporary_settlement")
public class TemporarySettlementEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long contractId;

    private Integer settlementType;

    /**
     * A new bill starts as not pushed, set by the service's saveOrUpdate.
     */
    private Integer billPushFlag;

    private Integer signStatus;

    private Long supplierId;

    private Date settlementDate;

    private Integer signatureStatus;

    private Integer billState;

    /**
     * "1" once costPush has pushed cost rows, that is when every detail and fee line has both
     * subject and WBS; "0" otherwise. A new bill starts at "0".
     */
    private String relationFlag;

    private String billCode;

    private Long orgId;

    private Long parentOrgId;

    private Long projectId;

    private String projectName;

    private String contractName;

    private String supplierName;

    private String employeeName;

    /** 本次结算金额（无税、含税） */
    private BigDecimal settlementMny;

    private BigDecimal settlementTaxMny;

    /** 含本次的累计结算金额（无税、含税） */
    private BigDecimal currentSettlementMny;

    private BigDecimal currentSettlementTaxMny;

    private String supOperatorName;

    private String supOperatorPhone;

    private String supOperatorUserCode;

    private Date supOperateTime;

    /** The sending system's code, set when the bill is pushed to the supplier centre. */
    @TableField(exist = false)
    private String systemId;

    @TableField(exist = false)
    @SubEntity(serviceName = "temporarySettlementDetailService", pidName = "settlementId")
    private List<TemporarySettlementDetailEntity> detailList = new ArrayList<>();

    /**
     * Same link as the detail list, for the fee rows of the fee service.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "temporarySettlementFeeService", pidName = "settlementId")
    private List<TemporarySettlementFeeEntity> feeList = new ArrayList<>();
}
