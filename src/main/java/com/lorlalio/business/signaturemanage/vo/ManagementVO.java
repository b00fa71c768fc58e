package com.lorlalio.business.signaturemanage.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * 印章管理
 */
public class ManagementVO extends BaseVO {

    private static final long serialVersionUID = 1L;
}
