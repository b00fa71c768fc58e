package com.lorlalio.foundation.kingdeelog.stub;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.support.idworker.util.IdWorker;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * Stand-in for the platform's Kingdee interface log service (ejc-kingdeelog-web, not part of this
 * program; IKingdeeInterfaceLogApi): each log of a push to Kingdee is kept in
 * kingdee_stub_interface_log and answered with its id.
 */
@RestController
public class KingdeeInterfaceLogStubController {

    @Autowired
    private JdbcTemplate jdbcTemplate;

    @PostMapping("/api/kingdeeInterfaceLog/saveKingdeeLog")
    public CommonResponse<Object> saveKingdeeLog(@RequestBody JSONObject log) {
        long id = IdWorker.getId();
        jdbcTemplate.update("INSERT INTO kingdee_stub_interface_log (id, tenant_id, bill_id, kingdee_bill_type, bill_rule_code, api_type,"
                        + " request_url, status, error_msg, cost_time, request_param, response_result, create_time)"
                        + " VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, NOW())", id, InvocationInfoProxy.getTenantid(), log.getLong("billId"),
                log.getString("kingdeeBillType"), log.getString("billRuleCode"), log.getString("apiType"), log.getString("requestUrl"),
                log.getInteger("status"), log.getString("errorMsg"), log.getLong("costTime"), log.getString("requestParam"),
                log.getString("responseResult"));
        return CommonResponse.success("保存成功", String.valueOf(id));
    }
}
