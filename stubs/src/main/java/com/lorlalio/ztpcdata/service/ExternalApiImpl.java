/*
 * Answers master-data queries in-process: employee, project and department rows come from the org
 * tables, files from the attachment API, and org lists from the org API's subtree filtered by type
 * and project state.
 */
package com.lorlalio.ztpcdata.service;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lorlalio.foundation.file.api.IAttachmentApi;
import com.lorlalio.foundation.file.vo.AttachmentVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.ztpcdata.api.IExternalApi;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Service;

/**
 * Stand-in for the data platform's master data service: reads ejc_org_org, ejc_org_employee and the
 * file service stand-in.
 */
@Service
public class ExternalApiImpl implements IExternalApi {

    /**
     * Appended to each query with the alias in %s, so "p." gives " AND (p.tenant_id = ? OR ? IS
     * NULL)"; with no tenant in context, every tenant's rows match.
     */
    private static final String TENANT = " AND (%stenant_id = ? OR ? IS NULL)";

    @Autowired
    private JdbcTemplate jdbcTemplate;

    @Autowired
    private IAttachmentApi attachmentApi;

    @Autowired
    private IOrgApi orgApi;

    @Override
    public CommonResponse<List<Map<String, Object>>> getAttachmentBySourceIdAndSourceType(Long sourceId, String sourceType) {
        CommonResponse<List<AttachmentVO>> files = attachmentApi.queryListBySourceId(sourceId, null, sourceType, null);
        if (!files.isSuccess()) {
            return CommonResponse.error(files.getMsg());
        }
        List<Map<String, Object>> maps = new ArrayList<>();
        files.getData().forEach(file -> maps.add((JSONObject) JSON.toJSON(file)));
        return CommonResponse.success("查询成功", maps);
    }

    @Override
    public CommonResponse<List<Map<String, Object>>> getMapAllEmployee() {
        return rows("SELECT id, code, name, org_id AS orgId, dept_id AS deptId, user_id AS userId FROM ejc_org_employee WHERE dr = 0");
    }

    @Override
    public CommonResponse<List<Map<String, Object>>> getMapProjLocal() {
        return rows("SELECT p.id, p.code, p.name, p.parent_id AS parentId, p.project_state AS projectState,"
                + " p.id AS project_department_id, p.code AS project_department_code, p.name AS project_department_name,"
                + " o.id AS org_id, o.code AS org_code, o.name AS org_name"
                + " FROM ejc_org_org p LEFT JOIN ejc_org_org o ON o.id = p.parent_id WHERE p.dr = 0 AND p.project_state IS NOT NULL", "p.");
    }

    @Override
    public CommonResponse<List<Map<String, Object>>> queryAllDept() {
        return rows("SELECT id, code, name, parent_id AS parentId FROM ejc_org_org WHERE dr = 0 AND org_type = " + OrgVO.ORG_TYPE_DEPARTMENT);
    }

    @Override
    public CommonResponse<List<OrgVO>> getOrgList(Integer orgType, Integer projectState, Long parentOrgId) {
        CommonResponse<List<OrgVO>> tree = orgApi.findChildrenByParentId(parentOrgId);
        if (!tree.isSuccess()) {
            return tree;
        }
        Set<Long> inState = projectState == null ? null : new HashSet<>(jdbcTemplate.queryForList(
                "SELECT id FROM ejc_org_org WHERE dr = 0 AND project_state = ?", Long.class, projectState));
        return CommonResponse.success("查询成功", tree.getData().stream()
                .filter(org -> orgType == null || orgType.equals(org.getOrgType()))
                .filter(org -> inState == null || inState.contains(org.getId())).collect(Collectors.toList()));
    }

    private CommonResponse<List<Map<String, Object>>> rows(String sql) {
        return rows(sql, "");
    }

    /** The rows of the caller's tenant (column tenant_id of the table alias given). */
    private CommonResponse<List<Map<String, Object>>> rows(String sql, String alias) {
        Long tenantId = InvocationInfoProxy.getTenantid();
        return CommonResponse.success("查询成功", jdbcTemplate.queryForList(sql + String.format(TENANT, alias), tenantId, tenantId));
    }
}
