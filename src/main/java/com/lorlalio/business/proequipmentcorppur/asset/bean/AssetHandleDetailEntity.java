/*
 * Maps one disposed asset to its table through MyBatis-Plus, with the shared columns from
 * BaseEntity. Each row holds the disposal amount and its difference, each with a tax twin, plus
 * the subject and wbs it is booked to.
 */
package com.lorlalio.business.proequipmentcorppur.asset.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;
import java.math.BigDecimal;

/**
 * A row of ejc_proequipmentcorp_asset_handle_detail, one asset disposed of and the difference to its net worth.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_proequipmentcorp_asset_handle_detail")
public class AssetHandleDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * Id of the owning AssetHandleEntity row, whose handleDetailList names pid as its link field.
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

    @TableField("handle_mny")
    private BigDecimal handleMny;

    @TableField("handle_tax_mny")
    private BigDecimal handleTaxMny;

    /**
     * The header keeps its own sums of these two values in stored columns.
     */
    @TableField("handle_diff_mny")
    private BigDecimal handleDiffMny;

    @TableField("handle_diff_tax_mny")
    private BigDecimal handleDiffTaxMny;

    /**
     * The subject and the wbs are each stored as an id, a code and a name.
     */
    @TableField("subject_id")
    private Long subjectId;

    @TableField("subject_code")
    private String subjectCode;

    @TableField("subject_name")
    private String subjectName;

    @TableField("wbs_id")
    private Long wbsId;

    @TableField("wbs_code")
    private String wbsCode;

    @TableField("wbs_name")
    private String wbsName;
}
