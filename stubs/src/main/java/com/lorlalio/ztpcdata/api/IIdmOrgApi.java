package com.lorlalio.ztpcdata.api;

import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.ztpcdata.util.IIdmOrgParams;

import java.util.List;
import java.util.Map;

/**
 * Stand-in for the IDM account centre (a sign-in service, not part of this program): its sync of
 * persons takes the person and answers that the account is synced; its orgs are the org centre's.
 */
public interface IIdmOrgApi {

    /** Pushes a person newly entered by HR (user, employee, org) to the account centre. */
    CommonResponse<String> synIdmEmpByHr(IIdmOrgParams params);

    /** The orgs whose name contains params.get("name"). */
    CommonResponse<List<OrgVO>> queryOrgListByName(Map<String, String> params);
}
