package com.lorlalio.foundation.orgcenter.api;

import com.lorlalio.foundation.usercenter.vo.UserVO;
import com.lorlalio.framework.core.response.CommonResponse;

/**
 * Stand-in for the platform's user service (the platform itself is not part of this program):
 * answered in-process from the table ejc_org_user.
 */
public interface IUserApi {

    CommonResponse<UserVO> findUserByUserId(Long userId);

    /** The user of the mobile number, or success with no data. */
    CommonResponse<UserVO> findByUserMobile(String userMobile);

    /** The user with the user code; null data when none. */
    CommonResponse<UserVO> queryUserByUserCode(String userCode);

    /** The employees of the org (or department): employeeId, code, name, userId, postId, postName; none for none. */
    CommonResponse<java.util.List<java.util.Map<String, Object>>> getEmployeeList(Long orgId);

    /** The users whose user code is one of the codes; none for none. */
    CommonResponse<java.util.List<UserVO>> queryUserByUserCodes(String[] userCodes);

    /** The users with the ids. */
    CommonResponse<java.util.List<UserVO>> queryListByIds(String[] ids);

    /**
     * The supplier (of the supplier's tenant, supplierId) and the user (userInfo, JSON; null when the code is no
     * one's) of a WeChat sign-in code, on the platform's cloud system.
     */
    CommonResponse<com.alibaba.fastjson.JSONObject> querySupplierUserInfoByWXCode(String code, String ejcCloudSystemId, String supplierTenant);

    /** The users with the ids in the tenant. */
    CommonResponse<java.util.List<UserVO>> queryListByIdsTenantId(String[] ids, Long tenantId);

    /** The users holding any of the roles with the names, once for each org they hold one in (orgId). */
    CommonResponse<java.util.List<UserVO>> findAllUserByRoleNameList(java.util.List<String> roleNames);
}
