/*
 * Maps one scrapped asset to its table through MyBatis-Plus, with the shared columns from
 * BaseEntity.
 */
package com.lorlalio.business.proequipmentcorppur.asset.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A row of ejc_proequipmentcorp_asset_scrap_detail, one asset scrapped.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_proequipmentcorp_asset_scrap_detail")
public class AssetScrapDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * Id of the owning AssetScrapEntity row, whose assetScrapDetailList names pid as its link
     * field.
     */
    @TableField("pid")
    private Long pid;

    @TableField("asset_id")
    private Long assetId;

    @TableField("asset_name")
    private String assetName;

    @TableField("equipment_name")
    private String equipmentName;

    @TableField("leave_factory_code")
    private String leaveFactoryCode;
}
