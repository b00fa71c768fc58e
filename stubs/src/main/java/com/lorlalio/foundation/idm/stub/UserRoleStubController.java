package com.lorlalio.foundation.idm.stub;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * Stand-in for the platform's identity service (ejc-idm-web, a sign-in service that is not rebuilt)
 * that the zds supplier side asks about and changes its linkers' roles in (CoordinationUtil): the
 * roles of the accounts that the tenant and account stand-in (ejc-oms-web) opened, in
 * idm_stub_user_role.
 */
@RestController
public class UserRoleStubController {

    @Autowired
    private JdbcTemplate jdbcTemplate;

    @PostMapping("/api/user/supUserRoleList")
    public CommonResponse<List<Map<String, Object>>> supUserRoleList(@RequestBody JSONObject param) {
        return CommonResponse.success(jdbcTemplate.queryForList("SELECT CAST(u.id AS CHAR) AS userId, u.name AS userName, CAST(u.tenant_id AS CHAR) AS orgId"
                        + " FROM oms_stub_user u JOIN idm_stub_user_role r ON r.user_id = u.id AND r.tenant_id = u.tenant_id"
                        + " WHERE u.mobile = ? AND (? IS NULL OR r.role_name = ?) AND (? IS NULL OR u.tenant_id = ?)",
                param.getString("userPhone"), param.getString("supRoleName"), param.getString("supRoleName"),
                param.getLong("supTenant"), param.getLong("supTenant")));
    }

    @PostMapping("/api/user/addUserAccRole")
    public CommonResponse<String> addUserAccRole(@RequestBody JSONObject param) {
        if (param.getLong("userId") == null || param.getLong("tenantId") == null) {
            return CommonResponse.error("用户和租户不能为空");
        }
        jdbcTemplate.update("INSERT IGNORE INTO idm_stub_user_role (user_id, tenant_id, role_name) VALUES (?, ?, ?)",
                param.getLong("userId"), param.getLong("tenantId"), param.getString("accRole"));
        return CommonResponse.success("启用成功");
    }

    @PostMapping("/api/user/removeUserAccRole")
    public CommonResponse<String> removeUserAccRole(@RequestBody JSONObject param) {
        jdbcTemplate.update("DELETE FROM idm_stub_user_role WHERE user_id = ? AND tenant_id = ? AND role_name = ?",
                param.getLong("userId"), param.getLong("tenantId"), param.getString("accRole"));
        return CommonResponse.success("停用成功");
    }
}
