package com.lorlalio.business.zdssupplier.sub.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;

/**
 * 分包供应商；coordination 为 "1" 时已生成协同租户 tenant（企业 systemId）。
 */
@Data
@TableName("ejc_supplier_sub")
public class SupplierEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("code")
    private String code;

    @TableField("name")
    private String name;

    @TableField("social_unified_credit_code")
    private String socialUnifiedCreditCode;

    @TableField("coordination")
    private String coordination;

    @TableField("tenant")
    private Long tenant;

    @TableField("company_state")
    private String companyState;

    @TableField("system_id")
    private String systemId;

    @TableField("third_source_id")
    private String thirdSourceId;

    @TableField("bill_state")
    private Integer billState;
}
