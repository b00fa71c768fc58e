/*
 * Maps one row of ejc_supplier_material_strategic_agreement through MyBatis-Plus, with Lombok
 * @Data generating the accessors. Each @TableField binds a field to its column, and ids that may
 * hold several values are kept as single String columns rather than child rows.
 */
package com.lorlalio.business.zdssupplier.material.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

/**
 * 物资供应商的战略协议：关联公司 companyId、物资分类 categoryId 与品牌 matBrandId 均为逗号分隔的 id；保存后推送 ERP。
 */
@Data
@TableName("ejc_supplier_material_strategic_agreement")
public class MatSupplierStrategicAgreementEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("supplier_id")
    private Long supplierId;

    @TableField("company_id")
    private String companyId;

    /**
     * Names sit beside their id strings as their own columns, so changing companyId, categoryId or
     * matBrandId does not update companyName, categoryName or matBrandName.
     */
    @TableField("company_name")
    private String companyName;

    @TableField("category_id")
    private String categoryId;

    @TableField("category_name")
    private String categoryName;

    @TableField("employee_id")
    private Long employeeId;

    @TableField("strategic_sign_time")
    private Date strategicSignTime;

    @TableField("strategic_end_time")
    private Date strategicEndTime;

    /**
     * Money amounts are BigDecimal, so arithmetic on them keeps exact decimal values.
     */
    @TableField("limit_mny")
    private BigDecimal limitMny;

    @TableField("sign_contract_mny")
    private BigDecimal signContractMny;

    @TableField("memo")
    private String memo;

    @TableField("mat_brand_id")
    private String matBrandId;

    @TableField("mat_brand_name")
    private String matBrandName;

    @TableField("org_id")
    private Long orgId;
}
