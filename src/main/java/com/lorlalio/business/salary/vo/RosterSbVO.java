/*
 * Social security and housing fund view keyed by one idCard, with nothing else beyond BaseVO.
 */
package com.lorlalio.business.salary.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

/**
 * 花名册社保、公积金
 */
@Data
public class RosterSbVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String idCard;
}
