/*
 * Maps rows of ejc_vendor_requisitions, a separate table from ejc_vendor_requisition, through
 * MyBatis-Plus, adding only an organization id to BaseEntity's columns.
 */
package com.lorlalio.business.vendor.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * 领料单实体: the fields its controller sets and queries by.
 */
@TableName("ejc_vendor_requisitions")
public class RequisitionsEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;
    @TableField(value = "org_id")
    private Long orgId;

    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }
}
