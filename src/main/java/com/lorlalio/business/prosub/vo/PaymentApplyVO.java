package com.lorlalio.business.prosub.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

public class PaymentApplyVO extends BaseVO {

    private static final long serialVersionUID = 1L;
}
