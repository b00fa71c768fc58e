package com.lorlalio.foundation.tenant.service;

import com.lorlalio.foundation.tenant.api.IidmWebEnterpriseApi;
import com.lorlalio.foundation.tenant.api.ITenantApi;
import com.lorlalio.foundation.tenant.vo.EnterpriseVO;
import com.lorlalio.foundation.tenant.vo.TenantVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Service;

/**
 * Stand-in for the platform's tenant service and its enterprise register: the tenants of the org
 * centre stand-in's orgs (ejc_org_org); a tenant's name is that of its top org.
 */
@Service
public class TenantApiImpl implements ITenantApi, IidmWebEnterpriseApi {

    @Autowired
    private JdbcTemplate jdbcTemplate;

    @Override
    public CommonResponse<List<Long>> getAllValidTenantId() {
        return CommonResponse.success("查询成功", jdbcTemplate.queryForList(
                "SELECT DISTINCT tenant_id FROM ejc_org_org WHERE dr = 0 AND tenant_id IS NOT NULL ORDER BY tenant_id", Long.class));
    }

    @Override
    public CommonResponse<TenantVO> queryDetail(Long tenantId) {
        List<TenantVO> tenants = jdbcTemplate.query("SELECT tenant_id AS id, name FROM ejc_org_org WHERE tenant_id = ? AND parent_id IS NULL AND dr = 0"
                + " ORDER BY id", new BeanPropertyRowMapper<>(TenantVO.class), tenantId);
        return CommonResponse.success("查询成功", tenants.isEmpty() ? null : tenants.get(0));
    }

    @Override
    public CommonResponse<EnterpriseVO> getEnterpriseByTenantId(Long tenantId) {
        List<EnterpriseVO> enterprises = jdbcTemplate.query("SELECT tenant_id, name AS full_name FROM ejc_org_org WHERE tenant_id = ?"
                + " AND parent_id IS NULL AND dr = 0 ORDER BY id", new BeanPropertyRowMapper<>(EnterpriseVO.class), tenantId);
        return enterprises.isEmpty() ? CommonResponse.error("租户没有企业信息") : CommonResponse.success("查询成功", enterprises.get(0));
    }
}
