package com.lorlalio.framework.skeleton.dataPush;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.framework.core.response.CommonResponse;

import java.io.InputStream;
import java.util.Map;
import java.util.TreeSet;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Service;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * Stand-in for the suppliers' own systems that bills are pushed to (not part of this program): each
 * push is kept in the table data_push_stub (path, supplier, data, file names), and the supplier's
 * system answers that it took it. A push to a supplier with no cooperation opened
 * (ejc_support_supplier.cooperate) is refused, as no system of that supplier is linked.
 */
@Service
public class SystemDataPushServiceStub implements ISystemDataPushService {

    @Autowired
    private JdbcTemplate jdbcTemplate;

    @Override
    public CommonResponse<String> exchangeDataAndFilesWithEachLinkSystem(String url, Map<String, String> params, String supplierId,
                                                                         Map<String, Map<String, InputStream>> files) {
        return push(url, "POST", JSONObject.toJSONString(params), supplierId, files == null ? "" : String.join(",", new TreeSet<>(files.keySet())));
    }

    @Override
    public CommonResponse<String> exchangeDataWithEachLinkSystem(String url, RequestMethod method, String json, String supplierId) {
        return push(url, method.name(), json, supplierId, "");
    }

    private CommonResponse<String> push(String url, String method, String data, String supplierId, String fileNames) {
        Integer linked = jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_support_supplier WHERE dr = 0 AND cooperate = 1 AND id = ?",
                Integer.class, supplierId);
        if (linked == null || linked == 0) {
            return CommonResponse.error("供应商未关联协同系统：" + supplierId);
        }
        jdbcTemplate.update("INSERT INTO data_push_stub (url, method, supplier_id, data, file_names, push_time) VALUES (?, ?, ?, ?, ?, NOW())",
                url, method, supplierId, data, fileNames);
        return CommonResponse.success("推送成功", JSONObject.toJSONString(CommonResponse.success("接收成功")));
    }
}
