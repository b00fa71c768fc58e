/*
 * A MyBatis-Plus entity for the ejc_prormat_settle bill header, with contract, project and org
 * ids, settle, total, cost and rent amounts taxed and untaxed, commit and supplier-sign details,
 * and the running apply and pay sums. RmatContractApi adds onto sumApplyMny and sumPayMny, and
 * sums offsetMny and settleTaxMny over bills whose billState is 1 or 3.
 */
package com.lorlalio.business.pro.rmat.bean;

import com.lorlalio.framework.skeleton.template.annotation.SubEntity;


import com.baomidou.mybatisplus.annotation.TableField;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

@Data
@TableName("ejc_prormat_settle")
public class SettleEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private String billPushFlag;

    private Integer billState;

    private Long contractId;

    @SubEntity(serviceName = "settleLeaseService", pidName = "settleId")
    @TableField(exist = false)
    private List<SettleLeaseEntity> leaseList;

    @SubEntity(serviceName = "settleLoseService", pidName = "settleId")
    @TableField(exist = false)
    private List<SettleLoseEntity> loseList;

    private Long orgId;

    @SubEntity(serviceName = "settleOtherService", pidName = "settleId")
    @TableField(exist = false)
    private List<SettleOtherEntity> otherList;

    private Long projectId;

    private String pushPoolFlag;

    @SubEntity(serviceName = "settleRepairService", pidName = "settleId")
    @TableField(exist = false)
    private List<SettleRepairEntity> repairList;

    @SubEntity(serviceName = "settleScrapService", pidName = "settleId")
    @TableField(exist = false)
    private List<SettleScrapEntity> scrapList;

    private Date settleDate;

    private BigDecimal settleMny;

    private BigDecimal settleTaxMny;

    private String settleType;

    private Integer supplierSignStatus;

    private BigDecimal totalSettleMny;

    private BigDecimal totalSettleTaxMny;

    private Date commitDate;

    private String commitUserCode;

    private String commitUserName;

    private BigDecimal costMny;

    private BigDecimal costTaxMny;

    private String proportionFlag;

    private String relationFlag;

    private BigDecimal rentMny;

    private BigDecimal rentTaxMny;

    private Date supOperateTime;

    private String supOperatorName;

    private String supOperatorPhone;

    private String supOperatorUserCode;

    private BigDecimal costTax;

    /**
     * Summed with nulls skipped, per contract and org, by RmatContractApi.getRentSettlementById.
     */
    private BigDecimal offsetMny;

    private BigDecimal sumApplyMny;

    private BigDecimal sumPayMny;
}
