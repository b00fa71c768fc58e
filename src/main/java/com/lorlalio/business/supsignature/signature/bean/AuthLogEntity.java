/*
 * Stores one company-certification callback record in ejc_supsignature_auth_log. Only @Getter and
 * @Setter are used, so Lombok generates no equals or hashCode here.
 */
package com.lorlalio.business.supsignature.signature.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Getter;
import lombok.Setter;

/**
 * 企业认证回调记录: what the e-signature platform reports of a company's certification (the
 * decrypted callback content).
 */
@Getter
@Setter
@TableName("ejc_supsignature_auth_log")
public class AuthLogEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("company_id")
    private Long companyId;

    @TableField("company_name")
    private String companyName;

    @TableField("register_no")
    private String registerNo;

    /**
     * Stored as text as received; this class checks no values.
     */
    @TableField("status")
    private String status;

    @TableField("reason")
    private String reason;
}
