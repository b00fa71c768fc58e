/*
 * Maps a row of ejc_material_pro_pick_setting_sub_range to an entity.
 */
package com.lorlalio.business.zdsmaterial.pick.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 领用范围: a material type a subcontract of the pick setting may pick.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_material_pro_pick_setting_sub_range")
public class ProSubRangeEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long settingId;
    /**
     * settingId and settingSubcontractorId tie the range to its setting and subcontractor row; the
     * type's code and name are kept beside its id.
     */
    private Long settingSubcontractorId;
    private Long contractId;
    private Long projectId;
    private Long materialTypeId;
    private String materialTypeCode;
    private String materialTypeName;
}
