package com.lorlalio.business.tender.common.vo;

import java.io.Serializable;

public class SignContractVo implements Serializable {

    private static final long serialVersionUID = 1L;
}
