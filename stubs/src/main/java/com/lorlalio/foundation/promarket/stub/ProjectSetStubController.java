package com.lorlalio.foundation.promarket.stub;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.support.idworker.util.IdWorker;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * Stand-in for the market service's project sets (ejc-promarket-web, not part of this program) that
 * 054's project information and 135's surplus material ledger call (IPromarketProjectSetApi): a set
 * is kept in promarket_stub_project_set under its source bill; pushing it to the project pool makes
 * or updates its project in the share centre's pool (ejc_share_project_pool_set, its source the
 * set, its code the set's id), by whose code the set is then found.
 */
@RestController
public class ProjectSetStubController {

    @Autowired
    private JdbcTemplate jdbcTemplate;

    @RequestMapping(value = "/projectSet/saveOrUpdate", method = RequestMethod.POST)
    public CommonResponse<JSONObject> saveOrUpdate(@RequestBody JSONObject projectSet) {
        long id = projectSet.getLong("id") == null ? IdWorker.getId() : projectSet.getLong("id");
        projectSet.put("id", String.valueOf(id));
        jdbcTemplate.update("REPLACE INTO promarket_stub_project_set (id, tenant_id, source_bill_id, name, data) VALUES (?, ?, ?, ?, ?)",
                id, InvocationInfoProxy.getTenantid(), projectSet.getLong("sourceBillId"), projectSet.getString("name"), projectSet.toJSONString());
        return CommonResponse.success("保存成功", projectSet);
    }

    @RequestMapping(value = "/projectSet/queryDetailBySourceId", method = RequestMethod.GET)
    public CommonResponse<JSONObject> queryDetailBySourceId(@RequestParam("sourceId") Long sourceId) {
        return CommonResponse.success(first(jdbcTemplate.queryForList("SELECT data FROM promarket_stub_project_set WHERE tenant_id = ? AND source_bill_id = ?",
                String.class, InvocationInfoProxy.getTenantid(), sourceId)));
    }

    @RequestMapping(value = "/projectSet/queryDetailByCode", method = RequestMethod.GET)
    public CommonResponse<JSONObject> queryDetailByCode(@RequestParam String code) {
        JSONObject projectSet = first(jdbcTemplate.queryForList("SELECT s.data FROM promarket_stub_project_set s JOIN ejc_share_project_pool_set p"
                + " ON p.source_id = CAST(s.id AS CHAR) AND p.dr = 0 WHERE s.tenant_id = ? AND p.code = ?", String.class, InvocationInfoProxy.getTenantid(), code));
        return projectSet == null ? CommonResponse.error("未找到项目：" + code) : CommonResponse.success(projectSet);
    }

    @RequestMapping(value = "/projectSet/pushProjectPoolSet", method = RequestMethod.POST)
    @Transactional(rollbackFor = Exception.class)
    public CommonResponse<String> pushProjectPoolSet(@RequestBody JSONObject projectSet, @RequestParam("billTypeCode") String billTypeCode) {
        String setId = projectSet.getString("id");
        if (setId == null) {
            return CommonResponse.error("项目未保存，不能推送项目池");
        }
        List<Long> pool = jdbcTemplate.queryForList("SELECT id FROM ejc_share_project_pool_set WHERE source_id = ? AND dr = 0", Long.class, setId);
        long poolId = pool.isEmpty() ? IdWorker.getId() : pool.get(0);
        jdbcTemplate.update("REPLACE INTO ejc_share_project_pool_set (id, tenant_id, code, name, short_name, org_id, project_date, address,"
                        + " engineering_type_id, bill_state, source_id, dr) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, 0)",
                poolId, InvocationInfoProxy.getTenantid(), setId, projectSet.getString("name"), projectSet.getString("shortName"),
                projectSet.getLong("orgId"), projectSet.getDate("projectDate"), projectSet.getString("address"),
                projectSet.getLong("engineeringTypeId"), projectSet.getInteger("billState"), setId);
        return CommonResponse.success("推送项目池成功", String.valueOf(poolId));
    }

    private static JSONObject first(List<String> data) {
        return data.isEmpty() ? null : JSONObject.parseObject(data.get(0));
    }
}
