/*
 * Maps an allocation-out bill header to its table through MyBatis-Plus, with the shared columns
 * from BaseEntity. It keeps no list of its lines; AssetAllotOutDetailEntity rows point back to it
 * through allocatId.
 */
package com.lorlalio.business.proequipmentcorppur.asset.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A row of ejc_proequipmentcorp_asset_allot_out, a bill that allocates equipment out to another org.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_proequipmentcorp_asset_allot_out")
public class AssetAllotOutEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("bill_code")
    private String billCode;

    @TableField("bill_state")
    private Integer billState;

    /**
     * A separate Integer column beside billState; this class defines no values for either.
     */
    @TableField("receive_state")
    private Integer receiveState;
}
