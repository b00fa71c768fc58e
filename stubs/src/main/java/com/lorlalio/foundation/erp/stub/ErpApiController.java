package com.lorlalio.foundation.erp.stub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lorlalio.support.idworker.util.IdWorker;

import java.util.UUID;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

/**
 * Stand-in for the ERP Web API that JindieErpServiceImpl calls (an outside server, not rebuilt),
 * at service path K3Cloud: the sign-in hands out a session cookie, Save stores the bill's Model
 * in the table erp_stub_bill and answers its id, refusing a number already saved for the form.
 */
@RestController
public class ErpApiController {

    private static final String SESSION = "kdservice-sessionid";

    @Autowired
    private JdbcTemplate jdbcTemplate;

    @RequestMapping(value = "/Kingdee.BOS.WebApi.ServicesStub.AuthService.ValidateUser.common.kdsvc", method = RequestMethod.POST)
    public JSONObject validateUser(HttpServletResponse response) {
        response.addCookie(new Cookie(SESSION, UUID.randomUUID().toString()));
        return new JSONObject();
    }

    @RequestMapping(value = "/Kingdee.BOS.WebApi.ServicesStub.DynamicFormService.Save.common.kdsvc", method = RequestMethod.POST)
    public JSONObject save(@RequestBody JSONObject body, @RequestHeader(value = SESSION, required = false) String session) {
        JSONArray parameters = body.getJSONArray("parameters");
        String formId = parameters.getString(0);
        JSONObject model = parameters.getJSONObject(1).getJSONObject("Model");
        String number = model.getString("FBillNo");
        JSONObject status = new JSONObject();
        JSONObject result = new JSONObject();
        result.put("ResponseStatus", status);
        if (session == null || session.isEmpty()) {
            status.put("IsSuccess", false);
            status.put("Errors", "会话信息已丢失，请重新登录");
        } else if (jdbcTemplate.queryForObject("select count(*) from erp_stub_bill where form_id = ? and number = ?",
                Integer.class, formId, number) > 0) {
            status.put("IsSuccess", false);
            status.put("Errors", "违反字段唯一性要求：编码唯一");
        } else {
            long id = IdWorker.getId();
            jdbcTemplate.update("insert into erp_stub_bill (id, form_id, number, model) values (?, ?, ?, ?)",
                    id, formId, number, JSON.toJSONString(model));
            status.put("IsSuccess", true);
            result.put("Id", String.valueOf(id));
            result.put("Number", number);
        }
        JSONObject answer = new JSONObject();
        answer.put("Result", result);
        return answer;
    }
}
