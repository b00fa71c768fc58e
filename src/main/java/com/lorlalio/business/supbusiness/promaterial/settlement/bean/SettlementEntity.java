/*
 * Maps a settlement bill header to table ejc_promaterial_settlement and carries three child lists,
 * detail, summary and fee rows, none of which is a column; Lombok supplies accessors and an
 * equals/hashCode that also call BaseEntity's.
 */
package com.lorlalio.business.supbusiness.promaterial.settlement.bean;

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
 * 结算单 (suppliers' side): the columns its callers use.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_promaterial_settlement")
public class SettlementEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long sourceId;
    private String systemId;
    private String billCode;
    private Integer billState;
    private Long orgId;
    private String orgName;
    private Long projectId;
    private String projectName;
    private Long contractId;
    private String contractName;
    private Long supplierId;
    private String supplierName;
    private String memo;
    /**
     * This is the only money column on the header, and the class never sums it from the detail,
     * summary or fee lists, so it holds whatever was last set.
     */
    private BigDecimal settlementTaxMny;
    private Integer signStatus;
    private String supOperatorName;
    private String supOperatorPhone;
    private String supOperatorUserCode;
    private Date supOperateTime;

    @TableField(exist = false)
    @SubEntity(serviceName = "settlementDetailService", pidName = "settlementId")
    private List<SettlementDetailEntity> settlementDetailList;

    @TableField(exist = false)
    @SubEntity(serviceName = "settlementCollectService", pidName = "settlementId")
    private List<SettlementCollectEntity> settlementCollectList;

    /**
     * The fee rows share the pidName settlementId, which SettlementFeeEntity declares, but come
     * through settlementFeeService.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "settlementFeeService", pidName = "settlementId")
    private List<SettlementFeeEntity> settlementFeeList;
}
