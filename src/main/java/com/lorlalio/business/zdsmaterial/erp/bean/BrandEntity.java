package com.lorlalio.business.zdsmaterial.erp.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 品牌: a brand of the ERP's brand library (sourceId its ERP id), enabled and ordered there; relationEnabled
 * switches its supplier relations, pushErpFlag tells whether the last push to the ERP succeeded ("1") or not ("0").
 * A brand filed by an approved brand apply (sourceType "2") keeps the apply row it came from and its approver.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_material_brand")
public class BrandEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String brandName;
    private String sourceId;
    private Integer enabled;
    private Integer sequence;
    private String memo;
    private String label;
    private Integer relationEnabled;
    private String pushErpFlag;
    private String sourceType;
    private Long approveUserId;
    private String approveUserCode;
    private String approveUserName;
    private String approveUserSid;
    private Long applyId;
    private Long applyDetailId;
}
