package com.lorlalio.business.honesty.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * 执业资格
 */
public class OccupationQualificationVO extends BaseVO {

    private static final long serialVersionUID = 1L;
}
