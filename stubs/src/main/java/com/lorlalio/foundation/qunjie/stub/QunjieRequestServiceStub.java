package com.lorlalio.foundation.qunjie.stub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.sealm.utils.IQunjieRequestService;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.UUID;

import org.springframework.stereotype.Service;

/**
 * Plain stand-in for the outside Qunjie seal platform that 154's project seal applications ask for
 * seal-use authorizations (an outside device service, not rebuilt): use_seal/authorize answers a
 * new application id and one new random six-digit safe code per seal detail of the request; any
 * other api answers an error. encrypt is a SHA-256 hex digest.
 */
@Service
public class QunjieRequestServiceStub implements IQunjieRequestService {

    private final SecureRandom random = new SecureRandom();

    @Override
    public String sendPostRequest(String apiUrl, JSONObject requestData) {
        JSONObject answer = new JSONObject();
        if (!"use_seal/authorize".equals(apiUrl)) {
            answer.put("code", 404);
            return answer.toJSONString();
        }
        JSONArray safeCodes = new JSONArray();
        JSONArray details = requestData.getJSONArray("sealDetailList");
        for (int i = 0; details != null && i < details.size(); i++) {
            JSONObject safeCode = new JSONObject();
            safeCode.put("safeCode", String.format("%06d", random.nextInt(1000000)));
            safeCodes.add(safeCode);
        }
        JSONObject data = new JSONObject();
        data.put("systemApplyId", UUID.randomUUID().toString().replace("-", ""));
        data.put("safeCodeList", safeCodes);
        answer.put("code", 0);
        answer.put("data", data);
        return answer.toJSONString();
    }

    @Override
    public String encrypt(String input) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-256").digest(input.getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
