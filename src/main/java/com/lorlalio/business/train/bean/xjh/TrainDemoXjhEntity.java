/*
 * Maps rows of ejc_train_demo_xjh: billCode and billState, plus organisation, contract, contract
 * type, supplier, employee and job type, all held as strings with no ids.
 */
package com.lorlalio.business.train.bean.xjh;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

/**
 * 培训示例单据（Xjh）：组织、合同、供应商、人员与工种。
 */
@Data
@TableName("ejc_train_demo_xjh")
public class TrainDemoXjhEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private Integer billState;

    private String orgName;

    private String contractName;

    private String contractType;

    private String supplierName;

    private String employeeName;

    private String jobType;
}
