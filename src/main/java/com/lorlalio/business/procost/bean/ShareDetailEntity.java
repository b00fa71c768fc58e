/*
 * MyBatis-Plus entity for the share detail table, each field bound to its column by @TableField;
 * ShareDetailVO uses the same field names, so the two copy by name.
 */
package com.lorlalio.business.procost.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 成本归集明细: one row a source bill's cost under its cost record (shareId).
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_procost_share_detail")
public class ShareDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * Links the row to its parent share record; nothing in the entity checks that the parent
     * exists.
     */
    @TableField("share_id")
    private Long shareId;
    @TableField("bill_type")
    private String billType;
    @TableField("source_id")
    private Long sourceId;
    @TableField("happen_mny")
    private BigDecimal happenMny;
    @TableField("happen_tax_mny")
    private BigDecimal happenTaxMny;
    @TableField("path")
    private String path;
}
