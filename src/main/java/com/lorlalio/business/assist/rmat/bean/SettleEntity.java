/*
 * Maps one row of ejc_assistrmat_settle through MyBatis-Plus, with Lombok accessors. The five
 * child lists for lease, lose, other, repair and scrap lines are marked exist = false, so they are
 * held only in memory and are neither read nor written with the header row. Unlike the other
 * entities, they carry no sub-entity annotation.
 */
package com.lorlalio.business.assist.rmat.bean;


import com.baomidou.mybatisplus.annotation.TableField;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

@Data
@TableName("ejc_assistrmat_settle")
public class SettleEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private Integer billPushFlag;

    private Integer billState;

    private Long contractId;

    /**
     * No column backs this list, so saving the header does not persist its lines.
     */
    @TableField(exist = false)
    private List<SettleLeaseEntity> leaseList;

    @TableField(exist = false)
    private List<SettleLoseEntity> loseList;

    private Long orgId;

    @TableField(exist = false)
    private List<SettleOtherEntity> otherList;

    private Long projectId;

    private Integer pushPoolFlag;

    @TableField(exist = false)
    private List<SettleRepairEntity> repairList;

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
}
