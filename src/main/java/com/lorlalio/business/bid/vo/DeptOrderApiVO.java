/*
 * Row type of UndertakeServiceImpl's two department order queries, with only BaseVO's fields.
 */
package com.lorlalio.business.bid.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * 部门承接排名（对外接口）
 */
public class DeptOrderApiVO extends BaseVO {

    private static final long serialVersionUID = 1L;
}
