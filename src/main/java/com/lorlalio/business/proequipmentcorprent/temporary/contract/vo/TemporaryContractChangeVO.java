package com.lorlalio.business.proequipmentcorprent.temporary.contract.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * The values of TemporaryContractChange that its callers send and read.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class TemporaryContractChangeVO extends BaseVO {

    private static final long serialVersionUID = 1L;
}
