package com.lorlalio.foundation.share.api;

import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

/**
 * Stand-in for the share centre's org lookups for suppliers (the platform itself is not part of
 * this program): answered in-process from the org centre stand-in's table ejc_org_org.
 */
public interface IShareSupportSupplierApi {

    /** The codes of the org with the code and of all its parents, the org's own first; none for an unknown code. */
    CommonResponse<List<String>> queryParendOrgs(String orgCode);
}
