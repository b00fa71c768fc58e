/*
 * Maps a row of table ejc_rmat_restitute_other through MyBatis-Plus annotations; Lombok generates
 * the accessors.
 */
package com.lorlalio.business.rmat.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Getter;
import lombok.Setter;

import java.math.BigDecimal;

@TableName("ejc_rmat_restitute_other")
@Getter
@Setter
public class RestituteOtherEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;

    /**
     * Same restitute_id column as RestituteMaintainEntity, linking rows of both tables to one
     * restitute id.
     */
    @TableField(value = "restitute_id")
    private Long restituteId;

    @TableField(value = "cose_name")
    private String coseName;

    @TableField(value = "other_price")
    private BigDecimal otherPrice;

    @TableField(value = "other_num")
    private BigDecimal otherNum;

    /**
     * Stored as given; neither amount is computed here from otherPrice, otherNum or taxRate.
     */
    @TableField(value = "current_amount")
    private BigDecimal currentAmount;

    @TableField(value = "current_tax_amount")
    private BigDecimal currentTaxAmount;

    @TableField(value = "memo")
    private String memo;

    @TableField(value = "tax_rate")
    private BigDecimal taxRate;

    /**
     * Holds a String key under the same column name as pkAmountlist in ContInfoPriceRecordEntity.
     */
    @TableField(value = "pk_amountlist")
    private String pkAmountlist;

    @TableField(value = "htywnr")
    private String htywnr;

}
