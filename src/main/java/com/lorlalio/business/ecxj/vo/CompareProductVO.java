package com.lorlalio.business.ecxj.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A product a compare bill's supplier quotes.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class CompareProductVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long supplierId;
}
