package com.lorlalio.foundation.op.stub;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.support.idworker.util.IdWorker;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * Stand-in for the operation platform's exit applies (ejc-op-web, not part of this program) that
 * 144's rent exits push (IApplyApi push): an apply is kept in op_stub_apply under its source bill,
 * a second push of the same source replaces it, and the apply is answered with its id.
 */
@RestController
public class ApplyStubController {

    @Autowired
    private JdbcTemplate jdbcTemplate;

    @PostMapping("/api/apply/push")
    public CommonResponse<JSONObject> push(@RequestBody JSONObject apply) {
        if (apply.getString("sourceId") == null) {
            return CommonResponse.error("来源单据不能为空");
        }
        List<Long> ids = jdbcTemplate.queryForList("SELECT id FROM op_stub_apply WHERE tenant_id = ? AND source_id = ? AND source_type = ?",
                Long.class, InvocationInfoProxy.getTenantid(), apply.getString("sourceId"), apply.getString("sourceType"));
        long id = ids.isEmpty() ? IdWorker.getId() : ids.get(0);
        apply.put("id", String.valueOf(id));
        jdbcTemplate.update("REPLACE INTO op_stub_apply (id, tenant_id, source_id, source_type, data, push_time) VALUES (?, ?, ?, ?, ?, NOW())",
                id, InvocationInfoProxy.getTenantid(), apply.getString("sourceId"), apply.getString("sourceType"), apply.toJSONString());
        return CommonResponse.success("推送成功", apply);
    }
}
