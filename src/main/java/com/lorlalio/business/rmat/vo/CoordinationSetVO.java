package com.lorlalio.business.rmat.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 周转材料协调设置: whether an org's rental material bills go to the suppliers' system.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class CoordinationSetVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String createUserName;
    private Integer supplyStatus;
    private Integer mandatoryStatus;
    private Long orgId;
    private String orgName;
    private String orgCode;
    private String orgInnerCode;
}
