package com.lorlalio.foundation.share.api;

import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

/**
 * Stand-in for the platform's price library rights (share centre; the platform itself is not part
 * of this program): an org sees the price library of the orgs in its tree.
 */
public interface IPriceDepotPowerSetApi {

    /** The ids of the org and of all orgs below it. */
    CommonResponse<List<Long>> queryOrgList(Long orgId);
}
