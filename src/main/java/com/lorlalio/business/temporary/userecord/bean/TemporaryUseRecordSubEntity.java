/*
 * Maps a line of a temporary use record: pid points to its parent row, and settleFlag is the value
 * that updateSettleFlag writes.
 */
package com.lorlalio.business.temporary.userecord.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A row of ejc_proequipment_temporary_use_record_sub, with the columns its callers read and write.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_proequipment_temporary_use_record_sub")
public class TemporaryUseRecordSubEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("pid")
    private Long pid;

    /**
     * Written in bulk, by row id, by TemporaryUseRecordSubServiceImpl.updateSettleFlag.
     */
    @TableField("settle_flag")
    private Integer settleFlag;
}
