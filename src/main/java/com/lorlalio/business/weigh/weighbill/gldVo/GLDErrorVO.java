package com.lorlalio.business.weigh.weighbill.gldVo;

import lombok.Data;

/**
 * One rejected row of a GLD batch.
 */
@Data
public class GLDErrorVO {

    private static final long serialVersionUID = 1L;

    private String errMsg;
}
