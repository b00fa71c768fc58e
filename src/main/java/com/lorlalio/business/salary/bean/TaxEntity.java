/*
 * Holds a tax bill header in ejc_salary_tax, with its company, month, state and source payable
 * bill. Its detail rows are loaded separately.
 */
package com.lorlalio.business.salary.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;
import lombok.Data;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 个税主表
 */
@Data
@TableName("ejc_salary_tax")
public class TaxEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long orgId;

    private Long companyId;

    private Date month;

    private Integer billState;

    private Long yfgzjsBillId;

    /**
     * Not a column. The framework fills it from taxDetailService rows whose taxId equals this
     * bill's id. It is empty rather than null until then.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "taxDetailService", pidName = "taxId")
    private List<TaxDetailEntity> detailList = new ArrayList<>();

    private String billCode;

    private Long employeeId;

    private String employeeName;

    private String yfgzjsBillCode;

    private Long companyOrgId;

    private String companyName;
}
