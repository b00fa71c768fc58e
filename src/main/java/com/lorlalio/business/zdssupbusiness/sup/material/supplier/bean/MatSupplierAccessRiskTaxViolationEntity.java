/*
 * Maps one tax-violation risk row, keyed to a material supplier access bill by access_id. The row
 * holds the publish time, case type, department and taxpayer name.
 */
package com.lorlalio.business.zdssupbusiness.sup.material.supplier.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import java.util.Date;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 物资供应商准入单的税收违法风险行
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_supbusiness_mat_supplier_access_risk_tax_violation")
public class MatSupplierAccessRiskTaxViolationEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("access_id")
    private Long accessId;

    @TableField("publish_time")
    private Date publishTime;

    @TableField("case_type")
    private String caseType;

    @TableField("department")
    private String department;

    @TableField("taxpayer_name")
    private String taxpayerName;
}
