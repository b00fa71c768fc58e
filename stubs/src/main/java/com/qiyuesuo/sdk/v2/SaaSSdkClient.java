package com.qiyuesuo.sdk.v2;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.qiyuesuo.sdk.v2.bean.Company;
import com.qiyuesuo.sdk.v2.request.SaaSCompanyDetailRequest;
import com.qiyuesuo.sdk.v2.request.SaasCompanyAuthPageUrlRequest;
import com.qiyuesuo.sdk.v2.request.SaasPrivilegeUrlRequest;
import com.qiyuesuo.sdk.v2.response.SaaSCompanyAuthPageResult;
import com.qiyuesuo.sdk.v2.response.SaaSPrivilegeUrlResult;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in (the e-signature platform's SaaS client library, not on Maven Central; the platform is an
 * outside server, not rebuilt): the companies that asked for an authentication page are kept in
 * memory by server and name, as authenticating; a company's detail is the kept one, its pages are
 * links below the server's address. Each call answers the platform's JSON {code, message, result},
 * code 0 done; missing credentials, a company not kept or a missing required field answer code 1.
 */
public class SaaSSdkClient {

    private static final Map<String, Company> COMPANIES = new ConcurrentHashMap<>();
    private static final AtomicLong IDS = new AtomicLong(System.currentTimeMillis());

    private final String accessToken;
    private final String accessSecret;
    private final String serverUrl;

    public SaaSSdkClient(String accessToken, String accessSecret, String serverUrl) {
        this.accessToken = accessToken;
        this.accessSecret = accessSecret;
        this.serverUrl = serverUrl;
    }

    public String service(SaaSCompanyDetailRequest request) {
        if (!authorized()) {
            return answer(1, "接入凭证无效", null);
        }
        Company company = COMPANIES.get(serverUrl + "|" + request.getCompanyName());
        return company == null ? answer(1, "企业不存在：" + request.getCompanyName(), null) : answer(0, "SUCCESS", company);
    }

    public String service(SaasCompanyAuthPageUrlRequest request) {
        if (!authorized()) {
            return answer(1, "接入凭证无效", null);
        }
        if (isBlank(request.getCompanyName()) || isBlank(request.getApplicantInfo())) {
            return answer(1, "企业名称和认证提交人不能为空", null);
        }
        Company company = COMPANIES.computeIfAbsent(serverUrl + "|" + request.getCompanyName(), key -> {
            Company kept = new Company();
            kept.setId(IDS.incrementAndGet());
            kept.setName(request.getCompanyName());
            kept.setStatus("AUTHENTICATING");
            return kept;
        });
        SaaSCompanyAuthPageResult result = new SaaSCompanyAuthPageResult();
        result.setRequestId(String.valueOf(company.getId()));
        result.setPageUrl(serverUrl + "/saas/companyauth?companyId=" + company.getId());
        return answer(0, "SUCCESS", result);
    }

    public String service(SaasPrivilegeUrlRequest request) {
        if (!authorized()) {
            return answer(1, "接入凭证无效", null);
        }
        boolean known = COMPANIES.values().stream().anyMatch(c -> c.getId().equals(request.getCompanyId()));
        if (!known) {
            return answer(1, "企业不存在：" + request.getCompanyId(), null);
        }
        if (request.getUser() == null || isBlank(request.getUser().getContact())) {
            return answer(1, "操作人联系方式不能为空", null);
        }
        SaaSPrivilegeUrlResult result = new SaaSPrivilegeUrlResult();
        result.setPageUrl(serverUrl + "/saas/privilege?companyId=" + request.getCompanyId() + "&contact=" + request.getUser().getContact());
        return answer(0, "SUCCESS", result);
    }

    private boolean authorized() {
        return !isBlank(accessToken) && !isBlank(accessSecret);
    }

    private static boolean isBlank(String value) {
        return value == null || value.trim().isEmpty();
    }

    private static String answer(int code, String message, Object result) {
        JSONObject answer = new JSONObject();
        answer.put("code", code);
        answer.put("message", message);
        answer.put("result", result);
        return JSON.toJSONString(answer);
    }
}
