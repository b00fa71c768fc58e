/*
 * Adds no fields of its own; everything it carries comes from BaseVO.
 */
package com.lorlalio.business.signaturemanage.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * 签署人详情
 */
public class SignatoryDetailVO extends BaseVO {

    private static final long serialVersionUID = 1L;
}
