package com.lorlalio.business.zdssupplier.material.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * 物资供应商联系人，IMatLinkerApi 的请求与应答体
 */
public class MatLinkerVO extends BaseVO {

    private static final long serialVersionUID = 1L;
}
