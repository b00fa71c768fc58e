package com.lorlalio.business.zdsmaterial.pick.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 领用分包: a subcontract of the project's pick setting; its ranges, pickers, signers and materials hang on it.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_material_pro_pick_setting_subcontractor")
public class ProSubContractorEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long settingId;
    private Long contractId;
    private Long projectId;
    private Long supplierId;
}
