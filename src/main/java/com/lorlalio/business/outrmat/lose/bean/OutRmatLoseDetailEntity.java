/*
 * Maps rows of table ejc_outrmat_lose_detail through MyBatis-Plus, one field per column named in
 * its @TableField.
 */
package com.lorlalio.business.outrmat.lose.bean;

import java.math.BigDecimal;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A row of a rent-out loss bill (loseId): the material lost and how many.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_outrmat_lose_detail")
public class OutRmatLoseDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("lose_id")
    private Long loseId;

    @TableField("material_id")
    private Long materialId;

    @TableField("rent_calculation_type")
    private String rentCalculationType;

    @TableField("use_status")
    private Integer useStatus;

    /**
     * Kept as a String here, while OutRmatRestituteDetailEntity stores trans_scale as a
     * BigDecimal.
     */
    @TableField("trans_scale")
    private String transScale;

    @TableField("lose_num")
    private BigDecimal loseNum;
}
