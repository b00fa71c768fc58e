package com.lorlalio.foundation.xiaoshi.stub;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.support.idworker.util.IdWorker;

import java.util.Date;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * Stand-in for the outside XiaoShi records system that 104's XiaoShiRecordsApiService asks to sync
 * (an outside server, not rebuilt), at service path xiaoshi-stub: it keeps each sync request in
 * xiaoshi_stub_sync and answers code 200, or 500 for a request without a tenant.
 */
@RestController
public class XiaoShiRecordsStubController {

    @Autowired
    private JdbcTemplate jdbcTemplate;

    @PostMapping("/records/synData")
    public JSONObject synData(@RequestBody JSONObject body) {
        JSONObject answer = new JSONObject();
        if (body.getLong("tenantId") == null) {
            answer.put("code", 500);
            answer.put("msg", "tenantId is required");
            return answer;
        }
        jdbcTemplate.update("insert into xiaoshi_stub_sync (id, tenant_id, body, ts) values (?, ?, ?, ?)",
                IdWorker.getId(), body.getLong("tenantId"), body.toJSONString(), new Date());
        answer.put("code", 200);
        answer.put("msg", "ok");
        return answer;
    }
}
