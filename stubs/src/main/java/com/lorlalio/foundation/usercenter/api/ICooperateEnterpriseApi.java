package com.lorlalio.foundation.usercenter.api;

import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

/**
 * Stand-in for the user centre's register of cooperating enterprises (the platform itself is not
 * part of this program): a supplier's tenant cooperates with the tenants whose supplier archive
 * (ejc_support_supplier) holds it.
 */
public interface ICooperateEnterpriseApi {

    /** The ids, as strings, of the tenants that hold the tenant given as their supplier. */
    CommonResponse<List<String>> getCooperateEnterpriseByTenantId(Long tenantId);
}
