package com.lorlalio.foundation.enterprise.stub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * Stand-in for the outside company information service that the suppliers' access bills look companies up in (an
 * outside data service, not rebuilt), at service path enterprise-stub: GET /{kind}?keyword= answers the result kept
 * for that kind of information (baseinfo, qualification) and company in enterprise_info_stub, error_code 0; a company
 * with none is answered error_code 300000 "无数据", a call without the Authorization header 300003.
 */
@RestController
public class EnterpriseInfoStubController {

    @Autowired
    private JdbcTemplate jdbcTemplate;

    @GetMapping("/{kind}")
    public JSONObject query(@PathVariable String kind, @RequestParam(required = false) String keyword,
            @RequestHeader(value = "Authorization", required = false) String token) {
        JSONObject answer = new JSONObject();
        if (StringUtils.isBlank(token)) {
            answer.put("error_code", 300003);
            answer.put("reason", "token无效");
            return answer;
        }
        List<String> results = jdbcTemplate.queryForList("SELECT result FROM enterprise_info_stub WHERE kind = ? AND keyword = ?",
                String.class, kind, keyword);
        answer.put("error_code", results.isEmpty() ? 300000 : 0);
        answer.put("reason", results.isEmpty() ? "无数据" : "ok");
        answer.put("result", results.isEmpty() ? null : JSON.parse(results.get(0)));
        return answer;
    }
}
