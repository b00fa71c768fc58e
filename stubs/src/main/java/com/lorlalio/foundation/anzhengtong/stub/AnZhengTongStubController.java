package com.lorlalio.foundation.anzhengtong.stub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lorlalio.support.idworker.util.IdWorker;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * Plain stand-in for the outside AnZhengTong signing platform that 146's AnZhengTongRestUtil posts to
 * (`anzhengtong.url`, service path anzhengtong-stub; an outside server, not rebuilt). A created contract
 * is kept in memory, waiting for the other side (state "1"); its signing page is a page of this
 * stand-in. Answers {code, msg, data}, code 0 done; a missing login name, file or signer, or an
 * unknown contract, is refused with code 1.
 */
@RestController
public class AnZhengTongStubController {

    @Value("${anzhengtong.url}")
    private String url;

    private final Map<String, JSONObject> contracts = new ConcurrentHashMap<>();

    @PostMapping("/platform/contract/createContract")
    public JSONObject createContract(@RequestBody JSONObject request) {
        JSONArray subscribers = request.getJSONArray("subscriberList");
        if (StringUtils.isBlank(request.getString("loginName")) || StringUtils.isBlank(request.getString("fileUrl"))
                || subscribers == null || subscribers.isEmpty()) {
            return answer(1, "登录名、合同文件和签署方不能为空", null);
        }
        JSONObject contract = new JSONObject();
        contract.put("id", String.valueOf(IdWorker.getId()));
        contract.put("code", request.getString("ctCode"));
        contract.put("state", "1");
        contracts.put(contract.getString("id"), contract);
        return answer(0, "ok", contract);
    }

    @PostMapping("/platform/jsdk/getReq")
    public JSONObject jsSdkRequest(@RequestBody JSONObject request) {
        JSONObject parameters = new JSONObject();
        parameters.put("appId", "anzhengtong-stub");
        parameters.put("methodName", request.getString("methodName"));
        parameters.put("timestamp", System.currentTimeMillis());
        parameters.put("nonce", UUID.randomUUID().toString().replace("-", ""));
        return answer(0, "ok", parameters);
    }

    @PostMapping("/platform/contract/getSSOUrl")
    public JSONObject signingPage(@RequestBody JSONObject request) {
        String contractId = request.getString("contractId");
        if (contractId == null || !contracts.containsKey(contractId)) {
            return answer(1, "合同不存在", null);
        }
        JSONObject page = new JSONObject();
        page.put("url", url + "sign?contractId=" + contractId + "&loginName=" + request.getString("loginName"));
        return answer(0, "ok", page);
    }

    private JSONObject answer(int code, String msg, Object data) {
        JSONObject answer = new JSONObject();
        answer.put("code", code);
        answer.put("msg", msg);
        answer.put("data", data);
        return answer;
    }
}
