/*
 * Maps table ejc_salary_company through MyBatis-Plus, adding a name and an HR-side name to
 * BaseEntity's columns. Its equality ignores inherited fields.
 */
package com.lorlalio.business.salary.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

/**
 * 发薪公司：hrCompanyName 为人力系统中的单位名称（花名册的社保单位）
 */
@Data
@TableName("ejc_salary_company")
public class CompanyEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String name;

    private String hrCompanyName;
}
