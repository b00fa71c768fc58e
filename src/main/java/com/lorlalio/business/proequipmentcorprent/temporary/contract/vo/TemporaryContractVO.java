package com.lorlalio.business.proequipmentcorprent.temporary.contract.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * The values of TemporaryContract that its callers send and read.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class TemporaryContractVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String contractPerformanceState;
}
