package com.lorlalio.business.proequipmentcorprent.ac.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * The values of ContractRelieve that its callers send and read.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class ContractRelieveVO extends BaseVO {

    private static final long serialVersionUID = 1L;
}
