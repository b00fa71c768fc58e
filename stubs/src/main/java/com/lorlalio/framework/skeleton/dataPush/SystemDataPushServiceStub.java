package com.lorlalio.framework.skeleton.dataPush;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.response.CommonResponse;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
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
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.client.HttpClientErrorException;
import org.springframework.web.client.RestClientException;
import org.springframework.web.client.RestTemplate;
import org.springframework.web.util.UriComponentsBuilder;
import org.springframework.web.util.UriUtils;

/**
 * Stand-in for the gateway between the construction side's systems and the suppliers' cloud. Each
 * push is kept in the table data_push_stub (path, supplier or system, data, file names). A push to
 * a supplier with no cooperation opened (ejc_support_supplier.cooperate) is refused, as no system
 * of that supplier is linked; a call back to an outside system that is not registered
 * (ejc_usercenter_third_system, by id or code: the systems that push bills to the suppliers' side)
 * is refused.
 * Both sides are services of this program: where the supplier or system has a tenant here
 * (ejc_support_supplier.supplier_tenant_id, ejc_usercenter_third_system.tenant_id), the push is
 * handed to the program's service at the url, without the gateway's "/openapi" segment, in that
 * tenant, and its answer is the far side's; where it has none, or no service of the program holds
 * that path, the far side answers that it took it.
 * The outside platforms reached by appId and secret (the supply chain platform) are services of
 * this program too: such a call goes to host and the url without "/openapi", in the caller's
 * tenant, and answers what that service answers, or an error.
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
        List<Long> tenants = jdbcTemplate.queryForList("SELECT supplier_tenant_id FROM ejc_support_supplier WHERE dr = 0 AND cooperate = 1 AND id = ?",
                Long.class, supplierId);
        return tenants.isEmpty() ? CommonResponse.error("供应商未关联协同系统：" + supplierId) : pushForm(url, params, supplierId, files, tenants.get(0));
    }

    @Override
    public CommonResponse<String> exchangeDataWithEachLinkSystem(String url, RequestMethod method, String json, String supplierId) {
        List<Long> tenants = jdbcTemplate.queryForList("SELECT supplier_tenant_id FROM ejc_support_supplier WHERE dr = 0 AND cooperate = 1 AND id = ?",
                Long.class, supplierId);
        return tenants.isEmpty() ? CommonResponse.error("供应商未关联协同系统：" + supplierId)
                : push(url, HttpMethod.valueOf(method.name()), json, MediaType.APPLICATION_JSON, json, supplierId, "", tenants.get(0));
    }

    @Override
    public CommonResponse<String> exchangeDataAndFilesWithThirdSystem(String url, Map<String, String> params, String systemId,
                                                                      Map<String, Map<String, InputStream>> files) {
        List<Long> tenants = jdbcTemplate.queryForList("SELECT tenant_id FROM ejc_usercenter_third_system WHERE CAST(id AS CHAR) = ? OR code = ?", Long.class, systemId, systemId);
        return tenants.isEmpty() ? CommonResponse.error("未找到对接系统：" + systemId) : pushForm(url, params, systemId, files, tenants.get(0));
    }

    @Override
    public CommonResponse<String> exchangeDataWithThirdSystem(String url, RequestMethod method, String json, String systemId) {
        List<Long> tenants = jdbcTemplate.queryForList("SELECT tenant_id FROM ejc_usercenter_third_system WHERE CAST(id AS CHAR) = ? OR code = ?", Long.class, systemId, systemId);
        return tenants.isEmpty() ? CommonResponse.error("未找到对接系统：" + systemId)
                : push(url, HttpMethod.valueOf(method.name()), json, MediaType.APPLICATION_JSON, json, systemId, "", tenants.get(0));
    }

    @Override
    public CommonResponse<String> exchangeDataWithUniversal(String url, RequestMethod method, String json, String appId, String secret, String host) {
        jdbcTemplate.update("INSERT INTO data_push_stub (url, method, supplier_id, data, file_names, push_time) VALUES (?, ?, ?, ?, ?, NOW())",
                url, method.name(), appId, json, "");
        return universal(method == RequestMethod.GET ? withQuery(host + url, json) : host + url, HttpMethod.valueOf(method.name()),
                method == RequestMethod.GET ? null : json, MediaType.APPLICATION_JSON);
    }

    /** A GET carries no body: the JSON object's fields go on as query parameters. A GET's address is taken as encoded. */
    private static String withQuery(String address, String json) {
        JSONObject fields = json == null ? null : JSONObject.parseObject(json);
        StringBuilder query = new StringBuilder(address);
        if (fields != null) {
            fields.forEach((key, value) -> {
                if (value != null) {
                    query.append(query.indexOf("?") < 0 ? '?' : '&').append(UriUtils.encodeQueryParam(key, StandardCharsets.UTF_8))
                            .append('=').append(UriUtils.encodeQueryParam(String.valueOf(value), StandardCharsets.UTF_8));
                }
            });
        }
        return query.toString();
    }

    /** Sends the body to the program's service at the address (without "/openapi") in the caller's tenant. */
    private CommonResponse<String> universal(String address, HttpMethod method, Object body, MediaType type) {
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(type);
        headers.setAccept(Collections.singletonList(MediaType.APPLICATION_JSON));
        if (InvocationInfoProxy.getTenantid() != null) {
            headers.set(InvocationInfoProxy.TENANT_ID, InvocationInfoProxy.getTenantid().toString());
        }
        try {
            String target = address.replaceFirst("/openapi/", "/");
            HttpEntity<Object> request = new HttpEntity<>(body, headers);
            byte[] answer = (method == HttpMethod.GET
                    ? new RestTemplate().exchange(UriComponentsBuilder.fromUriString(target).build(true).toUri(), method, request, byte[].class)
                    : new RestTemplate().exchange(target, method, request, byte[].class)).getBody();
            return CommonResponse.success("推送成功", answer == null ? null : new String(answer, StandardCharsets.UTF_8));
        } catch (RestClientException | IllegalArgumentException e) {
            return CommonResponse.error("推送失败：" + e.getMessage());
        }
    }

    @Override
    public CommonResponse<String> exchangeDataAndFilesWithUniversal(String url, Map<String, String> params, Map<String, Map<String, InputStream>> files,
                                                                    String appId, String secret, String host) {
        MultiValueMap<String, Object> form = form(params, files);
        jdbcTemplate.update("INSERT INTO data_push_stub (url, method, supplier_id, data, file_names, push_time) VALUES (?, ?, ?, ?, ?, NOW())",
                url, "POST", appId, JSONObject.toJSONString(params), files == null ? "" : String.join(",", new TreeSet<>(files.keySet())));
        return universal(host + url, HttpMethod.POST, form, MediaType.MULTIPART_FORM_DATA);
    }

    private CommonResponse<String> pushForm(String url, Map<String, String> params, String receiver, Map<String, Map<String, InputStream>> files,
                                            Long tenantId) {
        return push(url, HttpMethod.POST, form(params, files), MediaType.MULTIPART_FORM_DATA, JSONObject.toJSONString(params), receiver,
                files == null ? "" : String.join(",", new TreeSet<>(files.keySet())), tenantId);
    }

    private CommonResponse<String> push(String url, HttpMethod method, Object body, MediaType type, String data, String receiver,
                                        String fileNames, Long tenantId) {
        jdbcTemplate.update("INSERT INTO data_push_stub (url, method, supplier_id, data, file_names, push_time) VALUES (?, ?, ?, ?, ?, NOW())",
                url, method.name(), receiver, data, fileNames);
        if (tenantId == null) {
            // a supplier or system with no tenant of this program: its own system, outside, took it
            return CommonResponse.success("推送成功", JSONObject.toJSONString(CommonResponse.success("接收成功")));
        }
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(type);
        headers.setAccept(Collections.singletonList(MediaType.APPLICATION_JSON));
        headers.set(InvocationInfoProxy.TENANT_ID, tenantId.toString());
        try {
            String target = programUrl + url.replaceFirst("/openapi/", "/");
            HttpEntity<Object> request = new HttpEntity<>(body, headers);
            byte[] answer = (method == HttpMethod.GET
                    ? new RestTemplate().exchange(UriComponentsBuilder.fromUriString(target).build(true).toUri(), method, request, byte[].class)
                    : new RestTemplate().exchange(target, method, request, byte[].class)).getBody();
            return CommonResponse.success("推送成功", answer == null ? null : new String(answer, StandardCharsets.UTF_8));
        } catch (HttpClientErrorException.NotFound e) {
            return CommonResponse.success("推送成功", JSONObject.toJSONString(CommonResponse.success("接收成功")));
        } catch (RestClientException | IllegalArgumentException e) {
            return CommonResponse.error("推送失败：" + e.getMessage());
        }
    }

    private static MultiValueMap<String, Object> form(Map<String, String> params, Map<String, Map<String, InputStream>> files) {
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
        return form;
    }

    private static byte[] read(InputStream content) {
        try {
            return StreamUtils.copyToByteArray(content);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
