package com.lorlalio.foundation.share.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Stand-in for a bank account of a supplier of the platform's supplier archive, as a supplier admission bill pushes it (pid the
 * supplier's id).
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class SupplierBankVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long pid;
}
