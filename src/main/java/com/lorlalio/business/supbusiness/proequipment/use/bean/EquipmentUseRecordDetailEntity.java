/*
 * Maps one detail row of a use record to table ejc_proequipment_use_record_sub. The row names the
 * equipment and holds its billing workload and tax amount.
 */
package com.lorlalio.business.supbusiness.proequipment.use.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;
import java.math.BigDecimal;

/**
 * 设备使用记录明细（供方）
 */
@TableName(value = "ejc_proequipment_use_record_sub")
@Data
@EqualsAndHashCode(callSuper = true)
public class EquipmentUseRecordDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField(value = "pid")
    private Long pid;
    @TableField(value = "source_id")
    private Long sourceId;
    @TableField(value = "equipment_id")
    private Long equipmentId;
    @TableField(value = "equipment_name")
    private String equipmentName;
    @TableField(value = "spec")
    private String spec;
    @TableField(value = "unit")
    private String unit;
    /**
     * Both quantities are BigDecimal, which keeps decimal values exact.
     */
    @TableField(value = "billing_workload")
    private BigDecimal billingWorkload;
    @TableField(value = "tax_mny")
    private BigDecimal taxMny;
}
