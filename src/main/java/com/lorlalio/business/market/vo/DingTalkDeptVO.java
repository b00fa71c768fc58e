package com.lorlalio.business.market.vo;

import java.io.Serializable;

import lombok.Data;

/**
 * An org of the caller's tenant as the basic information API lists it: its id, name and parent.
 */
@Data
public class DingTalkDeptVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long deptId;

    private String name;

    private Long parentId;
}
