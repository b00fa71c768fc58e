package com.lorlalio.business.ac.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * The values of Contract that its callers send and read.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class ContractVO extends BaseVO {

    private static final long serialVersionUID = 1L;
}
