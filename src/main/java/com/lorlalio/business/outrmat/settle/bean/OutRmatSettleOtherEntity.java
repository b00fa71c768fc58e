/*
 * Maps a row of ejc_outrmat_settle_other that ties one source record, named by sourceId and
 * sourceType, to the settle bill whose id is in settleId, the key that OutRmatSettleEntity's
 * otherList uses.
 */
package com.lorlalio.business.outrmat.settle.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_outrmat_settle_other")
public class OutRmatSettleOtherEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("source_id")
    private Long sourceId;

    @TableField("source_type")
    private Integer sourceType;

    @TableField("settle_id")
    private Long settleId;
}
