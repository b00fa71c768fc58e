package com.lorlalio.foundation.qunjie.stub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.security.SecureRandom;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * Plain stand-in for the outside Qunjie seal devices' REST API that 146's QunJieRestUtil posts to
 * (`qunjie.url`, service path qunjie-stub; an outside device service, not rebuilt). A seal
 * authorization is kept in memory and answered with a new apply id and number, status 0 and a
 * random six-digit safe code; the photos of an apply are none until a device takes one, so a known
 * apply answers an empty list and an unknown one an error. Answers {code, msg, data}, code 0 done.
 */
@RestController
public class QunjieStubController {

    private final SecureRandom random = new SecureRandom();
    private final AtomicLong applyNo = new AtomicLong();
    private final Map<String, JSONObject> applies = new ConcurrentHashMap<>();

    @PostMapping("/api/item/sealAuthorize")
    public JSONObject sealAuthorize(@RequestBody JSONObject request) {
        JSONObject apply = new JSONObject();
        apply.put("applyId", UUID.randomUUID().toString().replace("-", ""));
        apply.put("applyNo", "QJ" + applyNo.incrementAndGet());
        apply.put("status", 0);
        apply.put("safeCode", String.format("%06d", random.nextInt(1000000)));
        applies.put(apply.getString("applyId"), request);
        return answer(0, "ok", apply);
    }

    @PostMapping("/api/file/getImageByApplyId")
    public JSONObject imagesOfApply(@RequestBody JSONObject request) {
        if (!applies.containsKey(request.getString("applyId"))) {
            return answer(1, "用印申请不存在", null);
        }
        return answer(0, "ok", new JSONArray());
    }

    private JSONObject answer(int code, String msg, Object data) {
        JSONObject answer = new JSONObject();
        answer.put("code", code);
        answer.put("msg", msg);
        answer.put("data", data);
        return answer;
    }
}
