/*
 * Maps rows of the ejc_vendor_inventory table through MyBatis-Plus, adding a code and an
 * organization id to the columns BaseEntity carries.
 */
package com.lorlalio.business.vendor.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * 工程库存账: the fields its controller sets and queries by.
 */
@TableName("ejc_vendor_inventory")
public class InventoryEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;
    @TableField(value = "code")
    private String code;
    /**
     * Bound to column org_id, so lambda query wrappers built on getOrgId filter by that column.
     */
    @TableField(value = "org_id")
    private Long orgId;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }
}
