package com.lorlalio.business.ecxj.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A product of a notice as the suppliers' system takes it.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class NoticeSuplProductVO extends BaseVO {

    private static final long serialVersionUID = 1L;
}
