package com.lorlalio.business.contractbase.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * 合同底稿模板
 */
public class TemplateVO extends BaseVO {

    private static final long serialVersionUID = 1L;
}
