package com.lorlalio.business.steelstructure.other.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A relieve bill of an other income contract; approving it marks the contract relieved.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class OtherContractRelieveVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private Integer billState;

    private Long contractId;
}
