package com.lorlalio.business.prosub.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

public class ContractVO extends BaseVO {

    private static final long serialVersionUID = 1L;
}
