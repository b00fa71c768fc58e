package com.lorlalio.business.market.vo;

import java.io.Serializable;

import lombok.Data;

/**
 * An employee of a department as the basic information API lists it.
 */
@Data
public class DingTalkEmployeeVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long employeeId;

    private String code;

    private String name;

    private Long userId;

    private String postName;
}
