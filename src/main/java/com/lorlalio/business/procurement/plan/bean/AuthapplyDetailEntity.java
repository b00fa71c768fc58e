/*
 * Maps one row of ejc_procurement_authapply_detail, which carries an authPermissionType.
 */
package com.lorlalio.business.procurement.plan.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;

/**
 * 授权申请清单：sourceId is the purchase plan row, sourceBillId its plan.
 */
@Data
@TableName("ejc_procurement_authapply_detail")
public class AuthapplyDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long pid;

    private Long sourceId;

    /**
     * A String, unlike the Long pid and sourceId, so match it as text.
     */
    private String sourceBillId;

    private Integer authPermissionType;
}
