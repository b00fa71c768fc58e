package com.lorlalio.business.market.vo;

import java.io.Serializable;

import lombok.Data;

/**
 * A valid project register as the basic information API lists it.
 */
@Data
public class ProjectInfoApiVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;

    private String code;

    private String name;

    private Long orgId;

    private String orgName;

    private Long projectDepartmentId;

    private String status;
}
