package com.lorlalio.foundation.esign.stub;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.support.idworker.util.IdWorker;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * Stand-in for the outside e-signature platform that 013's SignUtil calls (an outside server, not
 * rebuilt), at service path esign-stub: seals are rows of esign_stub_seal (by company and category);
 * an uploaded document and a signing contract are kept in esign_stub_document and esign_stub_contract,
 * the contract with its status (DRAFT, SIGNING, COMPLETE, CANCELLED, RECALLED), which send, cancel,
 * recall and complete move; its addresses are pages of this stand-in. Answers {"code":0,"data":...};
 * code 1 is a refusal (an unknown contract).
 */
@RestController
public class ESignStubController {

    @Autowired
    private JdbcTemplate jdbcTemplate;

    @PostMapping("/seals/query")
    public JSONObject seal(@RequestBody JSONObject body) {
        List<Long> ids = jdbcTemplate.queryForList("select id from esign_stub_seal where tenant_name = ? and category = ? order by id",
                Long.class, body.getString("tenantName"), body.getString("category"));
        return ok(ids.isEmpty() ? null : ids.get(0));
    }

    @PostMapping("/documents")
    public JSONObject document(@RequestBody JSONObject body) {
        long id = IdWorker.getId();
        jdbcTemplate.update("insert into esign_stub_document (id, file_path) values (?, ?)", id, body.getString("filePath"));
        return ok(String.valueOf(id));
    }

    @PostMapping("/contracts")
    public JSONObject contract(@RequestBody JSONObject body) {
        long id = IdWorker.getId();
        jdbcTemplate.update("insert into esign_stub_contract (id, subject, body, status) values (?, ?, ?, 'DRAFT')",
                id, body.getString("subject"), body.toJSONString());
        return ok(id);
    }

    @PostMapping("/contracts/{id}/{action}")
    public JSONObject move(@PathVariable Long id, @PathVariable String action) {
        String status = "send".equals(action) ? "SIGNING" : "cancel".equals(action) ? "CANCELLED"
                : "recall".equals(action) ? "RECALLED" : "complete".equals(action) ? "COMPLETE" : null;
        if (status == null || jdbcTemplate.update("update esign_stub_contract set status = ? where id = ?", status, id) == 0) {
            return refuse("unknown contract or action");
        }
        return ok(true);
    }

    @GetMapping("/contracts/{id}/{page}")
    public JSONObject page(@PathVariable Long id, @PathVariable String page) {
        if (find(id) == null) {
            return refuse("unknown contract");
        }
        return ok("/esign-stub/pages/" + page + "?contractId=" + id);
    }

    @GetMapping("/contracts/{id}")
    public JSONObject detail(@PathVariable Long id) {
        Map<String, Object> row = find(id);
        if (row == null) {
            return refuse("unknown contract");
        }
        JSONObject data = new JSONObject();
        data.put("id", id);
        data.put("status", row.get("status"));
        return ok(data);
    }

    private Map<String, Object> find(Long id) {
        List<Map<String, Object>> rows = jdbcTemplate.queryForList("select id, status from esign_stub_contract where id = ?", id);
        return rows.isEmpty() ? null : rows.get(0);
    }

    private static JSONObject ok(Object data) {
        JSONObject resp = new JSONObject();
        resp.put("code", 0);
        resp.put("message", "success");
        resp.put("data", data);
        return resp;
    }

    private static JSONObject refuse(String message) {
        JSONObject resp = new JSONObject();
        resp.put("code", 1);
        resp.put("message", message);
        return resp;
    }
}
