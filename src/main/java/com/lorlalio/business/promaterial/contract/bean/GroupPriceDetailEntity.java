/*
 * Maps one row of ejc_promaterial_group_price_detail: a price under a price id, an org id, and
 * parentId naming another row of the same table, so the rows form a tree.
 * GroupPriceDetailServiceImpl overwrites only price, and each column is named explicitly with
 * @TableField.
 */
package com.lorlalio.business.promaterial.contract.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * GroupPriceDetail: the columns its callers use.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_promaterial_group_price_detail")
public class GroupPriceDetailEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;

    @TableField("price_id")
    private Long priceId;

    @TableField("parent_id")
    private Long parentId;

    @TableField("price")
    private BigDecimal price;

    @TableField("org_id")
    private Long orgId;
}
