package com.lorlalio.foundation.openapi.stub;

import com.alibaba.fastjson.JSONObject;

import java.util.Collections;
import java.util.Date;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RestController;

/**
 * Stand-in for the suppliers' open API that rmat's bills are pushed to (an outside server, not
 * rebuilt), at service path openapi-stub: /token gives an app a new access token (a GET one in
 * body.token); a push or delete with an issued token (header access_token, or X-Open-Token as the
 * GET form's callers send it) is kept in data_push_stub and answered code "200".
 */
@RestController
public class SupplierOpenApiStubController {

    private final Set<String> tokens = ConcurrentHashMap.newKeySet();

    @Autowired
    private JdbcTemplate jdbcTemplate;

    @PostMapping("/token")
    public JSONObject token(@RequestBody JSONObject body) {
        if (StringUtils.isBlank(body.getString("appid"))) {
            return answer("400", "appid不能为空", null);
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.add(token);
        return answer("200", "成功", token);
    }

    /** A new access token in the answer's body.token, as the open API's GET form gives it (074's price inquiry). */
    @GetMapping("/token")
    public JSONObject bodyToken() {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.add(token);
        JSONObject answer = answer("200", "成功", null);
        answer.put("body", Collections.singletonMap("token", token));
        return answer;
    }

    @PostMapping("/{bill}/{action}")
    public JSONObject push(@PathVariable String bill, @PathVariable String action, @RequestBody String body,
            @RequestHeader(value = "access_token", required = false) String token,
            @RequestHeader(value = "X-Open-Token", required = false) String openToken, HttpServletRequest request) {
        token = token != null ? token : openToken;
        if (token == null || !tokens.contains(token)) {
            return answer("401", "access_token无效", null);
        }
        jdbcTemplate.update("INSERT INTO data_push_stub (url, method, data, push_time) VALUES (?, ?, ?, ?)",
                request.getRequestURI(), "POST", body, new Date());
        return answer("200", "成功", null);
    }

    private JSONObject answer(String code, String msg, Object data) {
        JSONObject answer = new JSONObject();
        answer.put("code", code);
        answer.put("msg", msg);
        answer.put("data", data);
        return answer;
    }
}
