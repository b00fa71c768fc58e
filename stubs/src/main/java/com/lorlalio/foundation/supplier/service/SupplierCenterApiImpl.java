/*
 * getSupplierBySupplierTenantId takes the lowest-id live supplier when several share a tenant and
 * selects no name, so the DTO's name stays null; getSupplierInfo maps supplier_tenant_id into
 * tenant.
 */
package com.lorlalio.foundation.supplier.service;

import com.lorlalio.foundation.share.vo.dto.SupplierDTO;
import com.lorlalio.foundation.supplier.api.ISupplierApi;
import com.lorlalio.foundation.supplier.vo.SupplierVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Service;

/**
 * Stand-in for the platform's supplier centre: answers from ejc_support_supplier and ejc_org_user.
 */
@Service
public class SupplierCenterApiImpl implements ISupplierApi {

    @Autowired
    private JdbcTemplate jdbcTemplate;

    @Override
    public CommonResponse<SupplierDTO> getSupplierBySupplierTenantId(Long tenantId) {
        List<SupplierDTO> suppliers = jdbcTemplate.query("SELECT id, tenant_id, social_credit_code, taxpayer_type, project_content_id,"
                + " material_content_id, service_content_id FROM ejc_support_supplier WHERE supplier_tenant_id = ? AND dr = 0 ORDER BY id",
                new BeanPropertyRowMapper<>(SupplierDTO.class), tenantId);
        return suppliers.isEmpty() ? CommonResponse.error("租户不是供应商") : CommonResponse.success("查询成功", suppliers.get(0));
    }

    @Override
    public CommonResponse<List<Long>> queryUserListBySupplierId(Long supplierId) {
        return CommonResponse.success("查询成功", jdbcTemplate.queryForList("SELECT u.id FROM ejc_org_user u JOIN ejc_support_supplier s"
                + " ON u.tenant_id = s.supplier_tenant_id WHERE s.id = ? AND u.dr = 0 ORDER BY u.id", Long.class, supplierId));
    }

    @Override
    public CommonResponse<SupplierVO> getSupplierInfo(Long supplierId) {
        List<SupplierVO> suppliers = jdbcTemplate.query("SELECT id, tenant_id, code, name, supplier_tenant_id AS tenant FROM ejc_support_supplier"
                + " WHERE id = ? AND dr = 0", new BeanPropertyRowMapper<>(SupplierVO.class), supplierId);
        return CommonResponse.success("查询成功", suppliers.isEmpty() ? null : suppliers.get(0));
    }
}
