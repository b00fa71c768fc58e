package com.lorlalio.business.signaturemanage.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * 印章管理: a seal of the e-signature platform (source fields, as synced) and what this system
 * keeps about it: the org it is matched to (isMatch "1", else "0"), its use name and whether it may
 * be chosen (enableStatus 1).
 */
@Getter
@Setter
@TableName("ejc_signmgr_management")
public class ManagementEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField(value = "source_seal_id")
    private Long sourceSealId;

    @TableField(value = "source_seal_name")
    private String sourceSealName;

    @TableField(value = "source_company_name")
    private String sourceCompanyName;

    @TableField(value = "source_status")
    private String sourceStatus;

    @TableField(value = "seal_type")
    private String sealType;

    @TableField(value = "seal_sub_type")
    private String sealSubType;

    @TableField(value = "seal_sub_type_name")
    private String sealSubTypeName;

    @TableField(value = "img_url")
    private String imgUrl;

    @TableField(value = "org_id")
    private Long orgId;

    @TableField(value = "org_name")
    private String orgName;

    @TableField(value = "is_match")
    private String isMatch;

    @TableField(value = "seal_use_name")
    private String sealUseName;

    @TableField(value = "enable_status")
    private Integer enableStatus;

    /** The seal's users (ejc_signmgr_management_user), filled by the caller. */
    @TableField(exist = false)
    private List<ManagementUserEntity> userEntityList;
}
