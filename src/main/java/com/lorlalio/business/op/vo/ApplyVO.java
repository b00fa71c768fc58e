package com.lorlalio.business.op.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;

/**
 * An apply bill pushed to the OP service.
 */
@Data
public class ApplyVO extends BaseVO {

    private static final long serialVersionUID = 1L;
}
