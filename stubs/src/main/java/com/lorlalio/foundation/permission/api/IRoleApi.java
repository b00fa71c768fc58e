package com.lorlalio.foundation.permission.api;

import com.lorlalio.foundation.permission.vo.RoleUserRelationVO;
import com.lorlalio.foundation.permission.vo.RoleVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

/**
 * Stand-in for the platform's role service (the platform itself is not part of this program):
 * answered in-process from the tables ejc_permission_role and ejc_permission_role_user.
 */
public interface IRoleApi {

    /**
     * The users holding any of the roles in any of the orgs; null orgIds means in every org.
     */
    CommonResponse<List<RoleUserRelationVO>> getRoleUser(List<Long> roleIds, List<Long> orgIds);

    /** The roles the user holds, in any org. */
    CommonResponse<List<RoleVO>> queryRoleByUserId(Long userId);

    /** The roles with the name and the code; an empty list when none. */
    CommonResponse<List<RoleVO>> queryRoleByNameAndCode(String name, String code);
}
