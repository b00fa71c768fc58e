package com.lorlalio.foundation.tenant.api;

import com.lorlalio.foundation.tenant.vo.EnterpriseVO;
import com.lorlalio.framework.core.response.CommonResponse;

/**
 * Stand-in for the platform's enterprise register (the platform itself is not part of this
 * program): a tenant's enterprise is its top org in the org centre stand-in (ejc_org_org).
 */
public interface IidmWebEnterpriseApi {

    /** The tenant's enterprise with its full name; an error when the tenant has no top org. */
    CommonResponse<EnterpriseVO> getEnterpriseByTenantId(Long tenantId);
}
