package com.lorlalio.business.zdsmaterial.pick.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 项目领用设置: a project's pick setting; its subcontractors, ranges, pickers and signers hang on it (settingId).
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_material_pro_pick_setting")
public class ProPickSettingEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long projectId;
    private String projectName;
    private Long orgId;
    private String orgName;
}
