package com.lorlalio.business.proequipmentcorppur.asset.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;
import java.math.BigDecimal;

/**
 * A row of ejc_proequipmentcorp_asset_amortize_set: the use period and residual value rate an org amortizes an equipment type with.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_proequipmentcorp_asset_amortize_set")
public class AmortizeSetEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("org_id")
    private Long orgId;

    @TableField("equipment_type_id")
    private Long equipmentTypeId;

    @TableField("use_period")
    private Integer usePeriod;

    @TableField("residual_value_rate")
    private BigDecimal residualValueRate;
}
