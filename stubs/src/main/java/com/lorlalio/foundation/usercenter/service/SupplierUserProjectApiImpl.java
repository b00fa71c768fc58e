package com.lorlalio.foundation.usercenter.service;

import com.lorlalio.foundation.usercenter.api.ISupplierUserProjectApi;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.support.idworker.util.IdWorker;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Service;

/**
 * Stand-in for the user centre's register of the projects a supplier works on: the rows of
 * ejc_usercenter_supplier_project, by tenant; a user sees the projects of his tenant (ejc_org_user).
 */
@Service
public class SupplierUserProjectApiImpl implements ISupplierUserProjectApi {

    @Autowired
    private JdbcTemplate jdbcTemplate;

    @Override
    public CommonResponse<List<Long>> getProjectIdsByUserId(Long userId) {
        return CommonResponse.success("查询成功", jdbcTemplate.queryForList("SELECT p.project_id FROM ejc_usercenter_supplier_project p"
                + " JOIN ejc_org_user u ON u.tenant_id = p.tenant_id WHERE u.id = ?", Long.class, userId));
    }

    @Override
    public CommonResponse<String> saveSupplierProject(Long projectId, String projectCode, String projectName, Long sourceSystemId) {
        Long tenantId = InvocationInfoProxy.getTenantid();
        Integer saved = jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_usercenter_supplier_project WHERE tenant_id = ? AND project_id = ?",
                Integer.class, tenantId, projectId);
        if (saved == null || saved == 0) {
            jdbcTemplate.update("INSERT INTO ejc_usercenter_supplier_project (id, tenant_id, project_id, project_code, project_name, source_system_id)"
                    + " VALUES (?, ?, ?, ?, ?, ?)", IdWorker.getId(), tenantId, projectId, projectCode, projectName, sourceSystemId);
        }
        return CommonResponse.success("保存成功");
    }
}
