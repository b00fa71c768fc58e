/*
 * Maps one line of a material change, tied to its change by changeId, the field named by the
 * SubEntity on MaterialChangeEntity.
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
@TableName("ejc_assistmaterial_change_detail")
public class MaterialChangeDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("change_id")
    private Long changeId;

    @TableField("material_name")
    private String materialName;

    /**
     * BigDecimal keeps the price exact, while historyPriceArea stores its range as text, so it is
     * not a numeric column.
     */
    @TableField("unit_price")
    private BigDecimal unitPrice;

    /** 历史价格区间 "最低价-最高价" */
    @TableField("history_price_area")
    private String historyPriceArea;
}
