/*
 * Maps one deduction row of a fee application. applyId holds the application's id and is the
 * pidName that SubFeeApplyEntity gives for its deductList. sourceId and sourceDetailId are Long
 * references.
 */
package com.lorlalio.business.zdssupbusiness.sub.fee.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A row of ejc_supbusiness_sub_fee_apply_deduct, the zds suppliers' side (ejc-zdssupbusiness-web).
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_supbusiness_sub_fee_apply_deduct")
public class SubFeeApplyDeductEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("apply_id")
    private Long applyId;

    @TableField("source_detail_id")
    private Long sourceDetailId;

    @TableField("source_id")
    private Long sourceId;
}
