package com.lorlalio.business.signaturemanage.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * 签章管理(发起签署)
 */
public class SignMgrVO extends BaseVO {

    private static final long serialVersionUID = 1L;
}
