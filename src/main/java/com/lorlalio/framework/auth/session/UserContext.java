package com.lorlalio.framework.auth.session;

import com.lorlalio.framework.core.context.InvocationInfoProxy;

import java.io.Serializable;

import lombok.Data;

/**
 * The signed-in user as the services see it.
 */
@Data
public class UserContext implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long tenantid;
    private Long userId;
    private String userCode;
    private String userName;
    private String userMobile;
    private Long employeeId;
    private String employeeName;
    private Long orgId;
    private String orgCode;
    private String orgName;
    private Long deptId;
    private String deptName;
    /** Ids of the orgs the user may see, comma separated; empty for the user's own org. */
    private String authOrgIds;
    /** The name of the user's enterprise (tenant). */
    private String enterpriseName;

    /** The current request's user, from the identity headers (see {@link SessionManager}). */
    public UserContext() {
        setTenantid(InvocationInfoProxy.getTenantid());
        setUserId(InvocationInfoProxy.getUserid());
        setUserCode(InvocationInfoProxy.getUsercode());
        setUserName((String) InvocationInfoProxy.getExtendAttribute("userName"));
        setUserMobile((String) InvocationInfoProxy.getExtendAttribute("userMobile"));
        setEmployeeId(InvocationInfoProxy.getEmployeeId());
        setEmployeeName((String) InvocationInfoProxy.getExtendAttribute("employeeName"));
        setOrgId(InvocationInfoProxy.getOrgId());
        setOrgCode((String) InvocationInfoProxy.getExtendAttribute("orgCode"));
        setOrgName((String) InvocationInfoProxy.getExtendAttribute("orgName"));
        Object deptId = InvocationInfoProxy.getExtendAttribute("deptId");
        setDeptId(deptId == null ? null : Long.valueOf(deptId.toString()));
        setDeptName((String) InvocationInfoProxy.getExtendAttribute("deptName"));
        setAuthOrgIds((String) InvocationInfoProxy.getExtendAttribute("authOrgIds"));
        setEnterpriseName((String) InvocationInfoProxy.getExtendAttribute("enterpriseName"));
    }

    /** The current request's user, as {@link SessionManager#getUserContext()} builds it. */
    public static UserContext getUserContext() {
        return new SessionManager().getUserContext();
    }
}
