package com.lorlalio.framework.auth.session;

import com.lorlalio.framework.core.context.InvocationInfoProxy;

import org.springframework.stereotype.Component;

/**
 * Gives the services the signed-in user of the current request. The sign-in service itself is not
 * part of this program: the identity comes from the request headers that the framework's filter
 * reads (names in the "ext." attributes of {@link InvocationInfoProxy}).
 */
@Component
public class SessionManager {

    public UserContext getUserContext() {
        UserContext ctx = new UserContext();
        ctx.setTenantid(InvocationInfoProxy.getTenantid());
        ctx.setUserId(InvocationInfoProxy.getUserid());
        ctx.setUserCode(InvocationInfoProxy.getUsercode());
        ctx.setUserName((String) InvocationInfoProxy.getExtendAttribute("userName"));
        ctx.setUserMobile((String) InvocationInfoProxy.getExtendAttribute("userMobile"));
        ctx.setEmployeeId(InvocationInfoProxy.getEmployeeId());
        ctx.setEmployeeName((String) InvocationInfoProxy.getExtendAttribute("employeeName"));
        ctx.setOrgId(InvocationInfoProxy.getOrgId());
        ctx.setOrgCode((String) InvocationInfoProxy.getExtendAttribute("orgCode"));
        ctx.setOrgName((String) InvocationInfoProxy.getExtendAttribute("orgName"));
        Object deptId = InvocationInfoProxy.getExtendAttribute("deptId");
        ctx.setDeptId(deptId == null ? null : Long.valueOf(deptId.toString()));
        ctx.setDeptName((String) InvocationInfoProxy.getExtendAttribute("deptName"));
        ctx.setAuthOrgIds((String) InvocationInfoProxy.getExtendAttribute("authOrgIds"));
        ctx.setEnterpriseName((String) InvocationInfoProxy.getExtendAttribute("enterpriseName"));
        return ctx;
    }
}
