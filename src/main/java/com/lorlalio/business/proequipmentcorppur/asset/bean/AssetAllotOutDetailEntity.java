/*
 * Maps one line of an allocation-out bill to its table through MyBatis-Plus, with the shared
 * columns from BaseEntity.
 */
package com.lorlalio.business.proequipmentcorppur.asset.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A row of ejc_proequipmentcorp_asset_allot_out_detail, one piece of equipment allocated out (allocatId is its bill).
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_proequipmentcorp_asset_allot_out_detail")
public class AssetAllotOutDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * Links to the parent AssetAllotOutEntity by this column, not by pid. The parent keeps no list
     * of its lines.
     */
    @TableField("allocat_id")
    private Long allocatId;

    @TableField("asset_id")
    private Long assetId;

    @TableField("leave_factory_code")
    private String leaveFactoryCode;
}
