/*
 * Maps one transfer record of a piece of equipment to its table through MyBatis-Plus, with the
 * shared columns from BaseEntity. Each row names the source bill and its type, the asset and
 * equipment, the org, a record date and a memo.
 */
package com.lorlalio.business.proequipmentcorppur.asset.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;
import java.util.Date;

/**
 * A row of ejc_proequipmentcorp_asset_record: what a bill did to a piece of equipment (its transfer record).
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_proequipmentcorp_asset_record")
public class AssetRecordEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * The source is kept as an id and a bill code, with no key to a particular bill table.
     */
    @TableField("source_id")
    private Long sourceId;

    @TableField("source_bill_code")
    private String sourceBillCode;

    /**
     * This is a String, like sourceType on AssetAmortizeEntity.
     */
    @TableField("source_type")
    private String sourceType;

    @TableField("asset_id")
    private Long assetId;

    @TableField("asset_name")
    private String assetName;

    @TableField("equipment_id")
    private Long equipmentId;

    @TableField("equipment_name")
    private String equipmentName;

    @TableField("leave_factory_code")
    private String leaveFactoryCode;

    @TableField("org_id")
    private Long orgId;

    @TableField("org_name")
    private String orgName;

    @TableField("record_date")
    private Date recordDate;

    @TableField("memo")
    private String memo;
}
