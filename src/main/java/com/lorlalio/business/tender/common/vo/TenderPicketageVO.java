package com.lorlalio.business.tender.common.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A picketage ref-supplier row of any tender kind whose signing state changes (by its id).
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class TenderPicketageVO extends BaseVO {

    private static final long serialVersionUID = 1L;
}
