/*
 * Row type of UndertakeServiceImpl.queryUndertakeInfoList, with only BaseVO's fields.
 */
package com.lorlalio.business.bid.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * 承接信息（对外接口）
 */
public class UndertakeApiVO extends BaseVO {

    private static final long serialVersionUID = 1L;
}
