/*
 * Adds no fields or methods of its own; everything it carries comes from BaseVO.
 */
package com.lorlalio.business.salary.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

/**
 * 个税计算单
 */
@Data
public class TaxVO extends BaseVO {

    private static final long serialVersionUID = 1L;
}
