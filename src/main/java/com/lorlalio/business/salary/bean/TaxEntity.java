package com.lorlalio.business.salary.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

import java.util.Date;

/**
 * 个税主表
 */
@Data
@TableName("ejc_salary_tax")
public class TaxEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long orgId;

    private Long companyId;

    private Date period;

    private Integer billState;
}
