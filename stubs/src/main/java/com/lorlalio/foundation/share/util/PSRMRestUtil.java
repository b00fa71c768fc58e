package com.lorlalio.foundation.share.util;

import com.alibaba.fastjson.JSONObject;

import java.util.UUID;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Component;

/**
 * Stand-in for the client of the outside data centre (PSRM), which is not part of this program: the
 * objects pushed are kept in the table psrm_stub_obj, each under a code of the centre's own; a
 * disable or delete marks the object with that code. psrm.run-mode turns the pushes on.
 */
@Component
public class PSRMRestUtil {

    @Value("${psrm.run-mode:false}")
    private boolean runMode;

    @Autowired
    private JdbcTemplate jdbcTemplate;

    public boolean isRunMode() {
        return runMode;
    }

    /**
     * Saves the object through the method (e.g. dmp.paymentrequest.add) and answers its new code.
     */
    public PSRMResponse postReq(JSONObject obj, String method) {
        String psrmCode = UUID.randomUUID().toString().replace("-", "");
        jdbcTemplate.update("INSERT INTO psrm_stub_obj (psrm_code, method, data, dr) VALUES (?, ?, ?, 0)", psrmCode, method, obj.toJSONString());
        return answer(true, "成功", psrmCode);
    }

    /**
     * Disables or deletes the object with the code; an error when the centre holds no such object.
     */
    public PSRMResponse disableOrDelObj(String psrmCode, String method) {
        int rows = jdbcTemplate.update("UPDATE psrm_stub_obj SET dr = 1, method = ? WHERE psrm_code = ? AND dr = 0", method, psrmCode);
        return rows > 0 ? answer(true, "成功", psrmCode) : answer(false, "数据中心不存在此对象：" + psrmCode, psrmCode);
    }

    private PSRMResponse answer(boolean success, String msg, String psrmCode) {
        PSRMResponse response = new PSRMResponse();
        response.setSuccess(success);
        response.setReturncode(success ? "0" : "1");
        response.setReturnmsg(msg);
        response.setPsrmCode(psrmCode);
        return response;
    }
}
