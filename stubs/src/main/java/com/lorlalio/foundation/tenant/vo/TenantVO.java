package com.lorlalio.foundation.tenant.vo;

import java.io.Serializable;

import lombok.Data;

/**
 * Stand-in for a tenant as the platform's tenant service hands it.
 */
@Data
public class TenantVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private String name;
    /** The enterprise the tenant is created for. */
    private Long enterpriseId;
}
