package com.lorlalio.business.profinance.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * The values of ContractPaymentResult that its callers send and read.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class ContractPaymentResultVO extends BaseVO {

    private static final long serialVersionUID = 1L;
}
