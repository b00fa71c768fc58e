package com.lorlalio.business.zdssupbusiness.sub.subvisa.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * SubContractVO
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class SubContractVO extends BaseVO {

    private static final long serialVersionUID = 1L;

}
