/*
 * Declares no fields beyond those of BaseVO, only a serialization id.
 */
package com.lorlalio.business.contractbase.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * 合同底稿模板版本
 */
public class TemplateVersionVO extends BaseVO {

    private static final long serialVersionUID = 1L;
}
