package com.lorlalio.business.settle.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_prosub_settle_salary")
public class SettleSalaryEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;
}
