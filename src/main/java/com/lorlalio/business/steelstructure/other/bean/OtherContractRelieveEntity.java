package com.lorlalio.business.steelstructure.other.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A relieve bill of an other income contract; approving it marks the contract relieved.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_other_contract_relieve")
public class OtherContractRelieveEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private Integer billState;

    private Long contractId;
}
