package com.lorlalio.foundation.tenant.api;

import com.lorlalio.foundation.tenant.vo.TenantVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

/**
 * Stand-in for the platform's tenant service (the platform itself is not part of this program):
 * the tenants are those that hold orgs in the org centre stand-in.
 */
public interface ITenantApi {

    /** The ids of the valid tenants: those with an org that is not deleted. */
    CommonResponse<List<Long>> getAllValidTenantId();

    /** The tenant with the name of its top org (the org without a parent); null data when it has none. */
    CommonResponse<TenantVO> queryDetail(Long tenantId);
}
