/*
 * Maps one project-manager row of a supplier change bill to its table through MyBatis-Plus, with
 * Lombok accessors.
 */
package com.lorlalio.business.zdssupbusiness.sup.sub.supplier.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 分包供应商变更单的项目经理行
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_supbusiness_sub_supplier_change_manager")
public class SupplierChangeManagerEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * Holds the parent bill's id, matching the changeId pidName on SupplierChangeEntity's
     * managerList.
     */
    @TableField("change_id")
    private Long changeId;

    @TableField("project_manager_name")
    private String projectManagerName;

    @TableField("id_card_id")
    private String idCardId;

    @TableField("mobile_link_phone")
    private String mobileLinkPhone;
}
