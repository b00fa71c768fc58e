/*
 * Maps ejc_salary_jspayable_source, tying an org, a company, an idCard and a period Date to one
 * payable detail id. Its equality ignores BaseEntity's fields.
 */
package com.lorlalio.business.salary.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

import java.util.Date;

/**
 * 应发补录的来源：某人（身份证号）某月某公司的应发明细（sourceDetailId 指向应发工资明细）
 */
@Data
@TableName("ejc_salary_jspayable_source")
public class JspayableSourceEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long orgId;

    private Long companyId;

    private String idCard;

    private Date period;

    private Long sourceDetailId;
}
