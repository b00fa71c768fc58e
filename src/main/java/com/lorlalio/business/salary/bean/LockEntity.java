/*
 * Maps ejc_salary_lock with a single String state column on top of BaseEntity's columns.
 */
package com.lorlalio.business.salary.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

/**
 * 工资封存：state 为 开启 或 关闭，开启时工资单据锁定
 */
@Data
@TableName("ejc_salary_lock")
public class LockEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String state;
}
