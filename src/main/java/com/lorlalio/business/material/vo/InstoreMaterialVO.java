package com.lorlalio.business.material.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * 物资入库单的一行物资
 */
public class InstoreMaterialVO extends BaseVO {

    private static final long serialVersionUID = 1L;
}
