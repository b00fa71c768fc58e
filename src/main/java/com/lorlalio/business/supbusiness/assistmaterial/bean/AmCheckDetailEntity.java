/*
 * Maps ejc_assistmaterial_check_detail; checkId is the parent key that AmCheckEntity's @SubEntity
 * names, and the row also points at its delivery and delivery line.
 */
package com.lorlalio.business.supbusiness.assistmaterial.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A material line of an acceptance.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_assistmaterial_check_detail")
public class AmCheckDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("check_id")
    private Long checkId;

    /**
     * Accepted quantity of this line, a BigDecimal so fractional amounts stay exact.
     */
    @TableField("check_nums_sum")
    private BigDecimal checkNumsSum;

    @TableField("delivery_detail_id")
    private Long deliveryDetailId;

    @TableField("delivery_id")
    private Long deliveryId;
}
