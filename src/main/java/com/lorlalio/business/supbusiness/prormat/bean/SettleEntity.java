/*
 * Maps a settle bill header to table ejc_prormat_settle and gathers eight child lists (lease,
 * dailyRent, monthRent, numRent, repair, scrap, lose and other rows); all eight are kept out of
 * the table and all are keyed by the pidName settleId, each through its own service.
 */
package com.lorlalio.business.supbusiness.prormat.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

@Data
@TableName("ejc_prormat_settle")
public class SettleEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String billCode;
    private Integer billState;
    private Date billDate;
    private String sourceId;
    private String sourceSystemId;
    private Long supplierId;
    private String supplierName;
    private Long projectId;
    private String projectCode;
    private String projectName;
    private Long orgId;
    private String orgName;
    private Long contractId;
    private String contractName;
    private Date supOperateTime;
    private String supOperatorName;
    private String supOperatorPhone;
    private String supOperatorUserCode;
    private Long supOperateFileId;
    private Integer supplierSignStatus;
    private Date settleDate;
    private String settleType;
    /**
     * settleMny, settleTaxMny, their totals and the rent amounts are independent columns, and the
     * class sums none of them from the child lists.
     */
    private BigDecimal settleMny;
    private BigDecimal settleTaxMny;
    private BigDecimal totalSettleMny;
    private BigDecimal totalSettleTaxMny;
    private BigDecimal rentMny;
    private BigDecimal rentTaxMny;

    @SubEntity(serviceName = "prormatSettleLeaseService", pidName = "settleId")
    @TableField(exist = false)
    private List<SettleLeaseEntity> leaseList;

    /**
     * The daily-rent rows come through prormatSettleDailyRentService, and SettleDailyRentEntity
     * declares the settleId field that pidName names.
     */
    @SubEntity(serviceName = "prormatSettleDailyRentService", pidName = "settleId")
    @TableField(exist = false)
    private List<SettleDailyRentEntity> dailyRentList;

    @SubEntity(serviceName = "prormatSettleMonthRentService", pidName = "settleId")
    @TableField(exist = false)
    private List<SettleMonthRentEntity> monthRentList;

    @SubEntity(serviceName = "prormatSettleNumRentService", pidName = "settleId")
    @TableField(exist = false)
    private List<SettleNumRentEntity> numRentList;

    @SubEntity(serviceName = "prormatSettleRepairService", pidName = "settleId")
    @TableField(exist = false)
    private List<SettleRepairEntity> repairList;

    /**
     * This scrapList is separate from the scrapList on RestituteEntity; it uses its own service
     * and the pidName settleId.
     */
    @SubEntity(serviceName = "prormatSettleScrapService", pidName = "settleId")
    @TableField(exist = false)
    private List<SettleScrapEntity> scrapList;

    @SubEntity(serviceName = "prormatSettleLoseService", pidName = "settleId")
    @TableField(exist = false)
    private List<SettleLoseEntity> loseList;

    /**
     * The other rows come through prormatSettleOtherService; this is the last of the eight lists
     * sharing the pidName settleId.
     */
    @SubEntity(serviceName = "prormatSettleOtherService", pidName = "settleId")
    @TableField(exist = false)
    private List<SettleOtherEntity> otherList;
}
