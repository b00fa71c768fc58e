package com.lorlalio.foundation.kingdee.stub;

import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * Stand-in for the platform's Kingdee sign-in service (ejc-kingdee-web, not part of this program)
 * that 004's Kingdee pushes ask for the ERP login (IKingdeeAuthApi): the login an administrator keeps
 * for the caller's tenant in kingdee_stub_login; a tenant with none is refused.
 */
@RestController
public class KingdeeAuthStubController {

    @Autowired
    private JdbcTemplate jdbcTemplate;

    @GetMapping("/api/kingdeeAuth/getLoginConfig")
    public CommonResponse<Map<String, Object>> getLoginConfig() {
        List<Map<String, Object>> logins = jdbcTemplate.queryForList("SELECT db_id AS dbId, db_id AS dBid, username, app_id AS appid,"
                + " app_id AS appId, app_secret AS appSecret FROM kingdee_stub_login WHERE tenant_id = ?", InvocationInfoProxy.getTenantid());
        return logins.isEmpty() ? CommonResponse.error("未配置金蝶登录信息") : CommonResponse.success(logins.get(0));
    }
}
