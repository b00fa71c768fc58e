package com.lorlalio.foundation.tenant.vo;

import java.io.Serializable;

import lombok.Data;

/**
 * Stand-in for the enterprise a tenant is, as the platform's enterprise register hands it.
 */
@Data
public class EnterpriseVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long tenantId;
    private String fullName;
}
