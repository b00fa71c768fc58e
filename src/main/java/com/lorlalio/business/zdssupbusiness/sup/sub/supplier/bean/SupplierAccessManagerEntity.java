/*
 * Maps one project-manager row of an access bill to its table through MyBatis-Plus, with Lombok
 * accessors and accessId tying the row to its parent.
 */
package com.lorlalio.business.zdssupbusiness.sup.sub.supplier.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 分包供应商准入单的项目经理行
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_supbusiness_sub_supplier_access_manager")
public class SupplierAccessManagerEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("access_id")
    private Long accessId;

    /**
     * The ID-card type is an Integer code while the ID number is text, so numbers with letters or
     * leading zeros are kept as entered.
     */
    @TableField("id_card_type")
    private Integer idCardType;

    @TableField("id_card_id")
    private String idCardId;

    @TableField("project_manager_name")
    private String projectManagerName;

    @TableField("mobile_link_phone")
    private String mobileLinkPhone;

    @TableField("electronic_mail")
    private String electronicMail;
}
