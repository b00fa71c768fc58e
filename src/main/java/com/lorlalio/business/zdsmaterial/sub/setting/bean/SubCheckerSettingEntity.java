/*
 * Maps one row of ejc_zdsmaterial_sub_checker_setting, pairing an org, by id and name, with one
 * employee given by id, code and name.
 */
package com.lorlalio.business.zdsmaterial.sub.setting.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 分包发票审核人设置: the sub invoice reviewer (an employee) of a second-level org.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_zdsmaterial_sub_checker_setting")
public class SubCheckerSettingEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * One row holds one org and one employee; the code shows nothing that stops two rows from
     * naming the same org.
     */
    private Long orgId;
    private String orgName;
    private Long employeeId;
    private String employeeCode;
    private String employeeName;
}
