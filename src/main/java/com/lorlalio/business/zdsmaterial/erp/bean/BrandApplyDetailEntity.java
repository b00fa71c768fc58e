/*
 * Maps one applied brand row to ejc_material_brand_apply_detail; BrandApplyEntity's detailList
 * gathers these rows through brandApplyDetailService by applyId.
 */
package com.lorlalio.business.zdsmaterial.erp.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 品牌申请明细: one applied brand for a material category (with its parent) and supplier, and the category's auditor
 * who approves it.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_material_brand_apply_detail")
public class BrandApplyDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long applyId;
    private String brandName;
    private Long materialTypeId;
    private String materialTypeCode;
    private String materialTypeName;
    private String materialTypeSid;
    /**
     * The materialTypeP fields hold the parent category's id, name and sid, beside the category's
     * own in the materialType fields.
     */
    private Long materialTypePid;
    private String materialTypePname;
    private String materialTypePsid;
    private Long supplierId;
    private String supplierSid;
    private String supplierCode;
    private String supplierName;
    private Integer dbSupplierFlag;
    private Long approveUserId;
    private String approveUserCode;
    private String approveUserName;
    private String approveUserSid;
}
