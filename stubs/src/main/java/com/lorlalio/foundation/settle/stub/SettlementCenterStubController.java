package com.lorlalio.foundation.settle.stub;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.support.idworker.util.IdWorker;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * Stand-in for the settlement centre (ejc-settle-web, not part of this program) that 068's drawing
 * packages report to (ISettlementCenterDcDrwgrpInfoApi): a project's drawing plan details are rows
 * of settle_stub_draw_plan_detail; a drawing package received is kept in settle_stub_dc_drwgrp_info,
 * once a package and major (a second report replaces it), and answered with its id.
 */
@RestController
public class SettlementCenterStubController {

    @Autowired
    private JdbcTemplate jdbcTemplate;

    @GetMapping("/api/settlementCenterDrawPlanDetail/queryListByProjectId")
    public CommonResponse<List<Map<String, Object>>> queryListByProjectId(@RequestParam("projectId") Long projectId) {
        return CommonResponse.success(jdbcTemplate.queryForList("SELECT CAST(id AS CHAR) AS id, CAST(pid AS CHAR) AS pid, drwgrp_code AS drwgrpCode,"
                + " settlement_center_major AS settlementCenterMajor, settlement_center_major_name AS settlementCenterMajorName"
                + " FROM settle_stub_draw_plan_detail WHERE project_id = ? ORDER BY id", projectId));
    }

    @PostMapping("/api/settlementCenterDcDrwgrpInfo/saveOrUpdate")
    public CommonResponse<JSONObject> saveOrUpdate(@RequestBody JSONObject info) {
        List<Long> ids = jdbcTemplate.queryForList("SELECT id FROM settle_stub_dc_drwgrp_info WHERE dc_drwgrp_info_id = ? AND major_id <=> ?",
                Long.class, info.getLong("dcDrwgrpInfoId"), info.getString("majorId"));
        long id = ids.isEmpty() ? IdWorker.getId() : ids.get(0);
        info.put("id", String.valueOf(id));
        jdbcTemplate.update("REPLACE INTO settle_stub_dc_drwgrp_info (id, tenant_id, dc_drwgrp_info_id, major_id, project_id, data, receive_time)"
                        + " VALUES (?, ?, ?, ?, ?, ?, NOW())", id, InvocationInfoProxy.getTenantid(), info.getLong("dcDrwgrpInfoId"),
                info.getString("majorId"), info.getLong("projectId"), info.toJSONString());
        return CommonResponse.success("保存成功", info);
    }
}
