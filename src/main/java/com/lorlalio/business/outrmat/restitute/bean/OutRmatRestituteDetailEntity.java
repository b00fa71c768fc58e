/*
 * Maps rows of table ejc_outrmat_restitute_detail: full, maintain and scrap quantities plus
 * trans_scale, all as BigDecimal.
 */
package com.lorlalio.business.outrmat.restitute.bean;

import java.math.BigDecimal;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_outrmat_restitute_detail")
public class OutRmatRestituteDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("full_num")
    private BigDecimal fullNum;

    @TableField("maintain_num")
    private BigDecimal maintainNum;

    @TableField("scrap_num")
    private BigDecimal scrapNum;

    /**
     * A BigDecimal here, while OutRmatLoseDetailEntity keeps trans_scale as a String.
     */
    @TableField("trans_scale")
    private BigDecimal transScale;
}
