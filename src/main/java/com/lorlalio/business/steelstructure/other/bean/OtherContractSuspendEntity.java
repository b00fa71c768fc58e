package com.lorlalio.business.steelstructure.other.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A suspend or resume bill of an other income contract: suspendType "0" pauses the contract, any
 * other value resumes it.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_other_contract_suspend")
public class OtherContractSuspendEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private Integer billState;

    private Long contractId;

    private String suspendType;

    private Long orgId;

    private Long parentOrgId;
}
