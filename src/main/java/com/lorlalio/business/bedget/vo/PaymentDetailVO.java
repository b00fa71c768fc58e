package com.lorlalio.business.bedget.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Getter;
import lombok.Setter;

/**
 * A payment detail row as PaymentMapper's queries return it; none of them is called yet, so it holds only the base fields.
 */
@Getter
@Setter
public class PaymentDetailVO extends BaseVO {

    private static final long serialVersionUID = 1L;

}
