/*
 * Lombok generates billCode's accessors; equality also weighs BaseVO's fields.
 */
package com.lorlalio.business.fbxt.odd.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A 零星用工申请单 as it is saved.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class OddApplyVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String billCode;
}
