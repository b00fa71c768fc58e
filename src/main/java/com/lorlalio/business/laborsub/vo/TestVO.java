/*
 * View object with no fields or Lombok accessors beyond those of BaseVO.
 */
package com.lorlalio.business.laborsub.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * 劳务分包按 pid 查询的一行
 */
public class TestVO extends BaseVO {

    private static final long serialVersionUID = 1L;
}
