package com.lorlalio.foundation.usercenter.service;

import com.lorlalio.foundation.usercenter.api.ICooperateEnterpriseApi;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Service;

/**
 * Stand-in for the user centre's register of cooperating enterprises: read from ejc_support_supplier.
 */
@Service
public class CooperateEnterpriseApiImpl implements ICooperateEnterpriseApi {

    @Autowired
    private JdbcTemplate jdbcTemplate;

    @Override
    public CommonResponse<List<String>> getCooperateEnterpriseByTenantId(Long tenantId) {
        return CommonResponse.success("查询成功", jdbcTemplate.queryForList("SELECT DISTINCT CAST(tenant_id AS CHAR) FROM ejc_support_supplier"
                + " WHERE supplier_tenant_id = ? AND dr = 0", String.class, tenantId));
    }
}
