package com.lorlalio.framework.skeleton.dataPush;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.framework.core.response.CommonResponse;

import com.lorlalio.framework.core.context.InvocationInfoProxy;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.core.io.ByteArrayResource;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Service;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;
import org.springframework.util.StreamUtils;
import org.springframework.web.client.HttpClientErrorException;
import org.springframework.web.client.RestClientException;
import org.springframework.web.client.RestTemplate;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * Stand-in for the suppliers' own systems that bills are pushed to (not part of this program): each
 * push is kept in the table data_push_stub (path, supplier, data, file names), and the supplier's
 * system answers that it took it. A push to a supplier with no cooperation opened
 * (ejc_support_supplier.cooperate) is refused, as no system of that supplier is linked.
 * <p>
 * The systems that push bills to the suppliers' side are the registered outside systems
 * (ejc_usercenter_third_system), the construction side's own systems: the program itself. A call
 * back to one is kept in data_push_stub too (the system's id as supplier_id) and handed to the
 * program's service at the url, without the gateway's "/openapi" segment, in the system's tenant;
 * where no service of the program holds that path, the system answers that it took it.
 */
@Service
public class SystemDataPushServiceStub implements ISystemDataPushService {

    @Autowired
    private JdbcTemplate jdbcTemplate;

    @Value("${common.env.feign-client-url}")
    private String programUrl;

    @Override
    public CommonResponse<String> exchangeDataAndFilesWithEachLinkSystem(String url, Map<String, String> params, String supplierId,
                                                                         Map<String, Map<String, InputStream>> files) {
        return push(url, "POST", JSONObject.toJSONString(params), supplierId, files == null ? "" : String.join(",", new TreeSet<>(files.keySet())));
    }

    @Override
    public CommonResponse<String> exchangeDataWithEachLinkSystem(String url, RequestMethod method, String json, String supplierId) {
        return push(url, method.name(), json, supplierId, "");
    }

    @Override
    public CommonResponse<String> exchangeDataAndFilesWithThirdSystem(String url, Map<String, String> params, String systemId,
                                                                      Map<String, Map<String, InputStream>> files) {
        MultiValueMap<String, Object> form = new LinkedMultiValueMap<>();
        if (params != null) {
            params.forEach(form::add);
        }
        if (files != null) {
            files.forEach((field, named) -> named.forEach((name, content) -> form.add(field, new ByteArrayResource(read(content)) {
                @Override
                public String getFilename() {
                    return name;
                }
            })));
        }
        return callBack(url, HttpMethod.POST, form, MediaType.MULTIPART_FORM_DATA, JSONObject.toJSONString(params), systemId,
                files == null ? "" : String.join(",", new TreeSet<>(files.keySet())));
    }

    @Override
    public CommonResponse<String> exchangeDataWithThirdSystem(String url, RequestMethod method, String json, String systemId) {
        return callBack(url, HttpMethod.valueOf(method.name()), json, MediaType.APPLICATION_JSON, json, systemId, "");
    }

    private CommonResponse<String> callBack(String url, HttpMethod method, Object body, MediaType type, String data, String systemId,
                                            String fileNames) {
        List<Long> tenants = jdbcTemplate.queryForList("SELECT tenant_id FROM ejc_usercenter_third_system WHERE id = ?", Long.class, systemId);
        if (tenants.isEmpty()) {
            return CommonResponse.error("未找到对接系统：" + systemId);
        }
        jdbcTemplate.update("INSERT INTO data_push_stub (url, method, supplier_id, data, file_names, push_time) VALUES (?, ?, ?, ?, ?, NOW())",
                url, method.name(), systemId, data, fileNames);
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(type);
        if (tenants.get(0) != null) {
            headers.set(InvocationInfoProxy.TENANT_ID, tenants.get(0).toString());
        }
        try {
            String answer = new RestTemplate().exchange(programUrl + url.replaceFirst("/openapi/", "/"), method,
                    new HttpEntity<>(body, headers), String.class).getBody();
            return CommonResponse.success("推送成功", answer);
        } catch (HttpClientErrorException.NotFound e) {
            return CommonResponse.success("推送成功", JSONObject.toJSONString(CommonResponse.success("接收成功")));
        } catch (RestClientException e) {
            return CommonResponse.error("推送失败：" + e.getMessage());
        }
    }

    private static byte[] read(InputStream content) {
        try {
            return StreamUtils.copyToByteArray(content);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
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
