/*
 * Entity for ejc_material_change. It has no @TableField annotations, so MyBatis-Plus maps each
 * field to a column by its default camel-to-underscore naming.
 */
package com.lorlalio.business.cost.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 材料变更：一种材料在一天里的库存调整（数量、单价、金额），如盘点的盘盈盘亏
 */
@Data
@TableName("ejc_material_change")
public class MaterialChangeEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Date date;

    private Long materialId;

    private String materialName;

    private Long orgId;

    private String orgName;

    /**
     * Quantity changed. MaterialChangeServiceImpl fills it with the summary's difference, so a
     * stock loss is stored as a negative value.
     */
    private BigDecimal account;

    /**
     * Book unit price at which the change amount was valued.
     */
    private BigDecimal price;

    private BigDecimal amount;

    /** 来源盘点汇总 */
    private Long summaryId;
}
