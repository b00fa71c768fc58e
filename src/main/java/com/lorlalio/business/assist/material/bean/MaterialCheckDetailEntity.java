/*
 * Maps one line of a check, tied to its check by checkId and to a delivery line and its delivery
 * through deliveryDetailId and deliveryId.
 */
package com.lorlalio.business.assist.material.bean;

import java.math.BigDecimal;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_assistmaterial_check_detail")
public class MaterialCheckDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("check_id")
    private Long checkId;

    /**
     * BigDecimal keeps fractional quantities exact; a column with the same name also exists on
     * MaterialDeliveryDetailEntity.
     */
    @TableField("check_nums_sum")
    private BigDecimal checkNumsSum;

    @TableField("delivery_detail_id")
    private Long deliveryDetailId;

    @TableField("delivery_id")
    private Long deliveryId;
}
