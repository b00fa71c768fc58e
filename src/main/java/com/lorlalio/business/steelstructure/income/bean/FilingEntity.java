/*
 * Maps one row of table ejc_steel_filing through MyBatis-Plus, with Lombok writing accessors and
 * an equals and hashCode that also call BaseEntity's. Each field names its column in @TableField.
 */
package com.lorlalio.business.steelstructure.income.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 备案: the filing of a reviewed contract; its approval marks the contract review filed.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_steel_filing")
public class FilingEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("bill_code")
    private String billCode;

    @TableField("bill_state")
    private Integer billState;

    @TableField("org_id")
    private Long orgId;

    /**
     * The contract review filed.
     */
    @TableField("contract_id")
    private Long contractId;

    @TableField("file_id")
    private Long fileId;

    /**
     * A nullable Integer; compare it with equals rather than ==, since == on Integer objects is
     * reliable only from -128 to 127.
     */
    @TableField("cancel_flag")
    private Integer cancelFlag;

    /**
     * A mutable java.util.Date; the getter returns the stored object itself.
     */
    @TableField("filing_date")
    private Date filingDate;
}
