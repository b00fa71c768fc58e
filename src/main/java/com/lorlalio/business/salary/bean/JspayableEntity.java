package com.lorlalio.business.salary.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

import java.util.Date;

/**
 * 应发补录主表：某公司某月
 */
@Data
@TableName("ejc_salary_jspayable")
public class JspayableEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long orgId;

    private Long companyId;

    private Date month;

    private Integer billState;
}
