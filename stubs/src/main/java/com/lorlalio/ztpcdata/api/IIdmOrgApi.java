package com.lorlalio.ztpcdata.api;

import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.ztpcdata.util.IIdmOrgParams;

import java.util.List;
import java.util.Map;

/**
 * Stand-in for the IDM account centre's sync of persons (a sign-in service, not part of this
 * program): it takes the person and answers that the account is synced; orgs by name are read
 * from the org centre's stand-in table.
 */
public interface IIdmOrgApi {

    /** Pushes a person newly entered by HR (user, employee, org) to the account centre. */
    CommonResponse<String> synIdmEmpByHr(IIdmOrgParams params);

    /** The orgs (of the org centre, ejc_org_org) whose name contains params' "name"; empty when none. */
    CommonResponse<List<OrgVO>> queryOrgListByName(Map<String, String> params);
}
