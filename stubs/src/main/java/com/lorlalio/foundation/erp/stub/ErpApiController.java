package com.lorlalio.foundation.erp.stub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lorlalio.support.idworker.util.IdWorker;

import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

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
 * and 097's project push call (an outside server, not rebuilt), at service path K3Cloud: the sign-in
 * hands out a session cookie, Save stores the bill's Model in the table erp_stub_bill and answers
 * its id (and the fields its NeedReturnFields ask back), refusing a number already saved for the form, or replaces the bill of the Model's FID;
 * ExecuteBillQuery answers the ids of a form's bills of a number (FilterString FNumber='…'),
 * UnAudit and Delete take a form's bills by ids (Delete removes them); the custom service PushPayApply
 * that 004's contract payments call stores the pay apply of its dataModel as a CN_PAYAPPLY bill and
 * answers its id and number, refusing with the missing fields a request without its login or the
 * order's number, amount and pay date.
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
        String formId = parameters == null ? body.getString("FormId") : parameters.getString(0);
        JSONObject data = parameters == null ? body.getJSONObject("Data") : parameters.getJSONObject(1);
        JSONObject model = data.getJSONObject("Model");
        JSONObject needReturn = needReturnData(model, data.getJSONArray("NeedReturnFields"));
        String number = model.containsKey("FBillNo") ? model.getString("FBillNo") : model.getString("FNumber");
        long fid = model.getLongValue("FID");
        JSONObject status = new JSONObject();
        JSONObject result = new JSONObject();
        result.put("ResponseStatus", status);
        if (session == null || session.isEmpty()) {
            status.put("IsSuccess", false);
            status.put("Errors", "会话信息已丢失，请重新登录");
        } else if (jdbcTemplate.queryForObject("select count(*) from erp_stub_bill where form_id = ? and number = ? and id <> ?",
                Integer.class, formId, number, fid) > 0) {
            status.put("IsSuccess", false);
            status.put("Errors", "违反字段唯一性要求：编码唯一");
        } else if (fid != 0 && jdbcTemplate.update("update erp_stub_bill set number = ?, model = ? where id = ? and form_id = ?",
                number, JSON.toJSONString(model), fid, formId) == 0) {
            status.put("IsSuccess", false);
            status.put("Errors", "单据不存在：" + fid);
        } else {
            long id = fid;
            if (fid == 0) {
                id = IdWorker.getId();
                jdbcTemplate.update("insert into erp_stub_bill (id, form_id, number, model) values (?, ?, ?, ?)",
                        id, formId, number, JSON.toJSONString(model));
            }
            status.put("IsSuccess", true);
            result.put("Id", String.valueOf(id));
            result.put("Number", number);
            result.put("NeedReturnData", new JSONArray().fluentAdd(needReturn));
        }
        JSONObject answer = new JSONObject();
        answer.put("Result", result);
        return answer;
    }

    /**
     * The fields a Save asks back (NeedReturnFields): "Entity.Field" gives each row of the Model's entity a new
     * Field id (stored with the Model) and answers them row by row; a plain field answers the Model's value.
     */
    private JSONObject needReturnData(JSONObject model, JSONArray fields) {
        JSONObject answer = new JSONObject();
        for (int i = 0; fields != null && i < fields.size(); i++) {
            String[] path = fields.getString(i).split("\\.");
            if (path.length == 1) {
                answer.put(path[0], model.get(path[0]));
                continue;
            }
            JSONArray rows = model.getJSONArray(path[0]);
            JSONArray answered = new JSONArray();
            for (int r = 0; rows != null && r < rows.size(); r++) {
                JSONObject row = rows.getJSONObject(r);
                row.putIfAbsent(path[1], IdWorker.getId());
                answered.add(new JSONObject().fluentPut(path[1], row.get(path[1])));
            }
            answer.put(path[0], answered);
        }
        return answer;
    }

    @RequestMapping(value = "/Example.PayApply.WebApi.PushPayApply.ExecuteService,Example.PayApply.WebApi.common.kdsvc", method = RequestMethod.POST)
    public JSONObject pushPayApply(@RequestBody JSONObject body) {
        JSONArray errors = new JSONArray();
        missing(body.getJSONObject("login"), errors, "DBid", "UserName", "AppId", "AppSecret");
        JSONObject model = body.getJSONObject("dataModel");
        missing(model, errors, "FBILLNO", "FFKJE", "FFKRQ");
        JSONObject status = new JSONObject();
        JSONObject result = new JSONObject();
        result.put("ResponseStatus", status);
        status.put("IsSuccess", errors.isEmpty());
        if (errors.isEmpty()) {
            long id = IdWorker.getId();
            String number = "FKSQ" + id;
            jdbcTemplate.update("insert into erp_stub_bill (id, form_id, number, model) values (?, 'CN_PAYAPPLY', ?, ?)",
                    id, number, JSON.toJSONString(model));
            result.put("Id", id);
            result.put("Number", number);
        } else {
            status.put("Errors", errors);
        }
        JSONObject answer = new JSONObject();
        answer.put("Result", result);
        return answer;
    }

    private void missing(JSONObject object, JSONArray errors, String... fields) {
        for (String field : fields) {
            if (object == null || object.getString(field) == null || object.getString(field).trim().isEmpty()) {
                JSONObject error = new JSONObject();
                error.put("FieldName", field);
                error.put("Message", "字段" + field + "不能为空");
                errors.add(error);
            }
        }
    }

    @RequestMapping(value = "/Kingdee.BOS.WebApi.ServicesStub.DynamicFormService.ExecuteBillQuery.common.kdsvc", method = RequestMethod.POST)
    public JSONArray executeBillQuery(@RequestBody JSONObject body) {
        Matcher number = Pattern.compile("FNumber='((?:[^']|'')*)'").matcher(String.valueOf(body.getString("FilterString")));
        JSONArray rows = new JSONArray();
        if (number.find()) {
            for (Long id : jdbcTemplate.queryForList("select id from erp_stub_bill where form_id = ? and number = ?", Long.class,
                    body.getString("FormId"), number.group(1).replace("''", "'"))) {
                rows.add(new JSONArray(Arrays.asList(id)));
            }
        }
        return rows;
    }

    @RequestMapping(value = "/Kingdee.BOS.WebApi.ServicesStub.DynamicFormService.UnAudit.common.kdsvc", method = RequestMethod.POST)
    public JSONObject unAudit(@RequestBody JSONObject body) {
        return byIds(body, false);
    }

    @RequestMapping(value = "/Kingdee.BOS.WebApi.ServicesStub.DynamicFormService.Delete.common.kdsvc", method = RequestMethod.POST)
    public JSONObject delete(@RequestBody JSONObject body) {
        return byIds(body, true);
    }

    private JSONObject byIds(JSONObject body, boolean delete) {
        String formId = body.getString("FormId");
        List<String> ids = Arrays.asList(String.valueOf(body.getJSONObject("Data").getString("Ids")).split(","));
        JSONObject status = new JSONObject();
        status.put("IsSuccess", true);
        for (String id : ids) {
            if (jdbcTemplate.queryForObject("select count(*) from erp_stub_bill where form_id = ? and id = ?", Integer.class, formId, id.trim()) == 0) {
                status.put("IsSuccess", false);
                status.put("Errors", "单据不存在：" + id);
                break;
            }
        }
        if (delete && status.getBooleanValue("IsSuccess")) {
            for (String id : ids) {
                jdbcTemplate.update("delete from erp_stub_bill where form_id = ? and id = ?", formId, id.trim());
            }
        }
        JSONObject result = new JSONObject();
        result.put("ResponseStatus", status);
        JSONObject answer = new JSONObject();
        answer.put("Result", result);
        return answer;
    }
}
