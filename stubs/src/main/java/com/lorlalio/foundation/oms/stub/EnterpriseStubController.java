package com.lorlalio.foundation.oms.stub;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.support.idworker.util.IdWorker;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * Stand-in for the platform's tenant and account service (ejc-oms-web, a sign-in service that is not
 * rebuilt) that the zds supplier side opens its suppliers' collaboration tenants and their linkers'
 * accounts in (CoordinationUtil, through the supply chain gateway): a supplier keeps one tenant
 * (oms_stub_tenant), a mobile number one account of a tenant (oms_stub_user), which takes the role
 * asked for (idm_stub_user_role).
 */
@RestController
public class EnterpriseStubController {

    @Autowired
    private JdbcTemplate jdbcTemplate;

    @PostMapping("/enterprise/createOrUpdateTenant")
    @Transactional(rollbackFor = Exception.class)
    public CommonResponse<JSONObject> createOrUpdateTenant(@RequestBody JSONObject param) {
        if (StringUtils.isBlank(param.getString("supplierId")) || StringUtils.isBlank(param.getString("supplierName"))) {
            return CommonResponse.error("供应商不能为空");
        }
        List<Long> tenants = jdbcTemplate.queryForList("SELECT tenant_id FROM oms_stub_tenant WHERE supplier_type <=> ? AND supplier_id = ?",
                Long.class, param.getString("supplierType"), param.getLong("supplierId"));
        long tenantId = tenants.isEmpty() ? IdWorker.getId() : tenants.get(0);
        jdbcTemplate.update("REPLACE INTO oms_stub_tenant (tenant_id, supplier_type, supplier_id, name, social_credit_code, system_id)"
                        + " VALUES (?, ?, ?, ?, ?, ?)", tenantId, param.getString("supplierType"), param.getLong("supplierId"),
                param.getString("supplierName"), param.getString("socialCreditCode"), param.getString("systemId"));
        JSONObject tenant = new JSONObject();
        tenant.put("id", String.valueOf(tenantId));
        tenant.put("name", param.getString("supplierName"));
        return CommonResponse.success("操作成功", tenant);
    }

    @PostMapping("/enterprise/createOrUpdateUser")
    @Transactional(rollbackFor = Exception.class)
    public CommonResponse<JSONObject> createOrUpdateUser(@RequestBody JSONObject param) {
        Long tenantId = param.getLong("tenantId");
        String mobile = param.getString("mobile");
        if (tenantId == null || StringUtils.isBlank(mobile)) {
            return CommonResponse.error("租户和手机号不能为空");
        }
        List<Long> users = jdbcTemplate.queryForList("SELECT id FROM oms_stub_user WHERE tenant_id = ? AND mobile = ?", Long.class, tenantId, mobile);
        long userId = users.isEmpty() ? IdWorker.getId() : users.get(0);
        jdbcTemplate.update("REPLACE INTO oms_stub_user (id, tenant_id, mobile, name, email) VALUES (?, ?, ?, ?, ?)",
                userId, tenantId, mobile, param.getString("linkName"), param.getString("email"));
        if (StringUtils.isNotBlank(param.getString("supplierAccRole"))) {
            jdbcTemplate.update("INSERT IGNORE INTO idm_stub_user_role (user_id, tenant_id, role_name) VALUES (?, ?, ?)",
                    userId, tenantId, param.getString("supplierAccRole"));
        }
        JSONObject user = new JSONObject();
        user.put("tenantId", String.valueOf(tenantId));
        user.put("userId", String.valueOf(userId));
        return CommonResponse.success("操作成功", user);
    }
}
