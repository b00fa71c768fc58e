/*
 * Row of ejc_accplat_auxiliary with explicit column names; its code, name and refer code reappear
 * on BillAuxiliarySetEntity, which stores this row's id as auxiliary_id.
 */
package com.lorlalio.business.accplat.config.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;

/**
 * 辅助核算项
 */
@Data
@TableName("ejc_accplat_auxiliary")
public class AuxiliaryEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField(value = "auxiliary_code")
    private String auxiliaryCode;

    @TableField(value = "auxiliary_name")
    private String auxiliaryName;

    @TableField(value = "refer_code")
    private String referCode;

    /**
     * The only numeric reference here, and nothing in this class checks what it points to.
     */
    @TableField(value = "compare_app_id")
    private Long compareAppId;
}
