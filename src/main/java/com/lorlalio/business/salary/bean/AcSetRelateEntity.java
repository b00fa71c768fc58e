/*
 * Maps table ejc_salary_ac_set_relate through MyBatis-Plus with only BaseEntity's columns. Its
 * equality ignores those inherited fields.
 */
package com.lorlalio.business.salary.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

/**
 * 账套对照
 */
@Data
@TableName("ejc_salary_ac_set_relate")
public class AcSetRelateEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;
}
