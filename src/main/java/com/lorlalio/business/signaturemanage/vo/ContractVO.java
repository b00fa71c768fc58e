/*
 * Adds no fields beyond those it inherits from BaseVO.
 */
package com.lorlalio.business.signaturemanage.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * 文件中心查询已签章合同的合同参数
 */
public class ContractVO extends BaseVO {

    private static final long serialVersionUID = 1L;
}
