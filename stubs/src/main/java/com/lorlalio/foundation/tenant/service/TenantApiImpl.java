package com.lorlalio.foundation.tenant.service;

import com.lorlalio.foundation.tenant.api.ITenantApi;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Service;

/**
 * Stand-in for the platform's tenant service: the tenants of the org centre stand-in's orgs
 * (ejc_org_org).
 */
@Service
public class TenantApiImpl implements ITenantApi {

    @Autowired
    private JdbcTemplate jdbcTemplate;

    @Override
    public CommonResponse<List<Long>> getAllValidTenantId() {
        return CommonResponse.success("查询成功", jdbcTemplate.queryForList(
                "SELECT DISTINCT tenant_id FROM ejc_org_org WHERE dr = 0 AND tenant_id IS NOT NULL ORDER BY tenant_id", Long.class));
    }
}
