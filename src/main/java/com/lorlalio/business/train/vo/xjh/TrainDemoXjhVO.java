/*
 * Flat view of an Xjh demo bill: its code and state, plus the organization, contract, supplier,
 * employee and job values, all held as text; Lombok generates the accessors.
 */
package com.lorlalio.business.train.vo.xjh;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

/**
 * 培训示例单据（Xjh）
 */
@Data
public class TrainDemoXjhVO extends BaseVO {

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
