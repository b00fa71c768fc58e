/*
 * Maps a fixed-asset card of one piece of equipment to its table through MyBatis-Plus, with the
 * shared columns from BaseEntity. It names the org, project, equipment and type, and holds the
 * original value, two status codes, a disposal amount and a pair of standard-section counts.
 * Lombok generates the accessors.
 */
package com.lorlalio.business.proequipmentcorppur.asset.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;
import java.math.BigDecimal;

/**
 * A row of ejc_proequipmentcorp_asset, a fixed-asset card of a bought piece of equipment.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_proequipmentcorp_asset")
public class AssetEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("bill_code")
    private String billCode;

    @TableField("bill_state")
    private Integer billState;

    @TableField("org_id")
    private Long orgId;

    @TableField("org_name")
    private String orgName;

    @TableField("project_id")
    private Long projectId;

    @TableField("project_name")
    private String projectName;

    @TableField("purchase_acceptance_id")
    private Long purchaseAcceptanceId;

    @TableField("equipment_id")
    private Long equipmentId;

    @TableField("equipment_name")
    private String equipmentName;

    @TableField("equipment_type_id")
    private Long equipmentTypeId;

    @TableField("equipment_type_name")
    private String equipmentTypeName;

    @TableField("asset_name")
    private String assetName;

    /**
     * The same leave_factory_code column appears on the allocation, amortization, disposal, record
     * and scrap rows.
     */
    @TableField("leave_factory_code")
    private String leaveFactoryCode;

    /**
     * The same field pair exists on AssetAmortizeDetailEntity.
     */
    @TableField("original_value")
    private BigDecimal originalValue;

    @TableField("original_value_tax")
    private BigDecimal originalValueTax;

    /**
     * These are two independent Integer codes; this class defines no values for either.
     */
    @TableField("asset_status")
    private Integer assetStatus;

    @TableField("equipment_status")
    private Integer equipmentStatus;

    /**
     * The same names and types appear on AssetHandleDetailEntity lines.
     */
    @TableField("handle_mny")
    private BigDecimal handleMny;

    @TableField("handle_tax_mny")
    private BigDecimal handleTaxMny;

    /**
     * The two counts are independent columns; nothing in this class keeps one within the other.
     */
    @TableField("equipment_standard_num")
    private Integer equipmentStandardNum;

    @TableField("use_equipment_standard_num")
    private Integer useEquipmentStandardNum;
}
