package com.lorlalio.ztpcdata.api;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.ztpcdata.util.IIdmOrgParams;

/**
 * Stand-in for the IDM account centre's sync of persons (a sign-in service, not part of this
 * program): it takes the person and answers that the account is synced.
 */
public interface IIdmOrgApi {

    /** Pushes a person newly entered by HR (user, employee, org) to the account centre. */
    CommonResponse<String> synIdmEmpByHr(IIdmOrgParams params);
}
