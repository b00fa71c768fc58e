package com.lorlalio.business.contractbase.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * 合同底稿分类
 */
public class TemplateCategoryVO extends BaseVO {

    private static final long serialVersionUID = 1L;
}
