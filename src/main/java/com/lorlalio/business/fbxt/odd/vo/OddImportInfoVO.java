/*
 * Lombok generates sourceType's accessors; equality also compares BaseVO's fields.
 */
package com.lorlalio.business.fbxt.odd.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A line of an imported 零星用工单.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class OddImportInfoVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Integer sourceType;
}
