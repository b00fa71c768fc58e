package com.lorlalio.foundation.share.service;

import com.lorlalio.foundation.share.api.IShareSupportSupplierApi;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Service;

/**
 * Stand-in for the share centre's org lookups: walks ejc_org_org up by parent_id.
 */
@Service
public class ShareSupportSupplierApiImpl implements IShareSupportSupplierApi {

    @Autowired
    private JdbcTemplate jdbcTemplate;

    @Override
    public CommonResponse<List<String>> queryParendOrgs(String orgCode) {
        List<String> codes = new ArrayList<>();
        List<Map<String, Object>> rows = jdbcTemplate.queryForList("SELECT code, parent_id FROM ejc_org_org WHERE code = ? AND dr = 0 LIMIT 1", orgCode);
        while (!rows.isEmpty() && !codes.contains((String) rows.get(0).get("code"))) {
            codes.add((String) rows.get(0).get("code"));
            Object parentId = rows.get(0).get("parent_id");
            rows = parentId == null ? new ArrayList<>() : jdbcTemplate.queryForList("SELECT code, parent_id FROM ejc_org_org WHERE id = ? AND dr = 0", parentId);
        }
        return CommonResponse.success("查询成功", codes);
    }
}
