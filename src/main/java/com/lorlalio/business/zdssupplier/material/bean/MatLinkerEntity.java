package com.lorlalio.business.zdssupplier.material.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;

/**
 * 物资供应商联系人；coordination 为 "1" 时已有协同账号 supUserId（租户 tenant）。Only the columns the built callers use.
 */
@Data
@TableName("ejc_supplier_material_linker")
public class MatLinkerEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("mobile_link_phone")
    private String mobileLinkPhone;

    @TableField("tenant")
    private Long tenant;

    @TableField("sup_user_id")
    private Long supUserId;

    @TableField("coordination")
    private String coordination;
}
