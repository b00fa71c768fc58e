/*
 * Links a sub type to one approver (manager) in ejc_supplier_sub_type_manager;
 * SubTypeManagerServiceImpl returns every row whose subTypeId is among those asked for.
 */
package com.lorlalio.business.zds.archive.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;

/**
 * 分包类型（专业）的审核人：分包商准入、变更按其发展专业或主导专业取审核人。
 */
@Data
@TableName("ejc_supplier_sub_type_manager")
public class SubTypeManagerEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * The key SubTypeManagerServiceImpl filters on, through the column sub_type_id.
     */
    @TableField("sub_type_id")
    private Long subTypeId;

    @TableField("manager_id")
    private Long managerId;

    @TableField("manager_name")
    private String managerName;
}
