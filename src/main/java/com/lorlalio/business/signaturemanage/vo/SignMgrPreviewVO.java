package com.lorlalio.business.signaturemanage.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * 已签章合同预览
 */
public class SignMgrPreviewVO extends BaseVO {

    private static final long serialVersionUID = 1L;
}
