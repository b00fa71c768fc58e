/*
 * Holds a Settle bill: the common header, supplier signing fields, settle date and type, amount
 * pairs with and without tax, and eight child lists, one per row kind (lease, daily, month and num
 * rent, repair, scrap, lose, other). @Data generates accessors and equals/hashCode over all of
 * them, lists included.
 */
package com.lorlalio.business.supbusiness.assistrmat.vo;

import com.lorlalio.business.supbusiness.assistrmat.bean.SettleDailyRentEntity;
import com.lorlalio.business.supbusiness.assistrmat.bean.SettleLeaseEntity;
import com.lorlalio.business.supbusiness.assistrmat.bean.SettleLoseEntity;
import com.lorlalio.business.supbusiness.assistrmat.bean.SettleMonthRentEntity;
import com.lorlalio.business.supbusiness.assistrmat.bean.SettleNumRentEntity;
import com.lorlalio.business.supbusiness.assistrmat.bean.SettleOtherEntity;
import com.lorlalio.business.supbusiness.assistrmat.bean.SettleRepairEntity;
import com.lorlalio.business.supbusiness.assistrmat.bean.SettleScrapEntity;
import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

@Data
public class SettleVO extends BaseVO {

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
     * The amounts come in pairs: settleMny/settleTaxMny, totalSettleMny/totalSettleTaxMny and
     * rentMny/rentTaxMny. Nothing here computes them from each other or from the child lists. As
     * BigDecimal, 10.0 and 10.00 are unequal under equals.
     */
    private BigDecimal settleMny;
    private BigDecimal settleTaxMny;
    private BigDecimal totalSettleMny;
    private BigDecimal totalSettleTaxMny;
    private BigDecimal rentMny;
    private BigDecimal rentTaxMny;
    /**
     * All eight lists start as null; check each one before iterating.
     */
    private List<SettleLeaseEntity> leaseList;
    private List<SettleDailyRentEntity> dailyRentList;
    private List<SettleMonthRentEntity> monthRentList;
    private List<SettleNumRentEntity> numRentList;
    private List<SettleRepairEntity> repairList;
    private List<SettleScrapEntity> scrapList;
    private List<SettleLoseEntity> loseList;
    private List<SettleOtherEntity> otherList;
}
