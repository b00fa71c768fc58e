package com.lorlalio.business.zdssupplier.sub.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * 分包供应商联系人，ISubLinkerApi 的请求与应答体
 */
public class LinkerVO extends BaseVO {

    private static final long serialVersionUID = 1L;
}
