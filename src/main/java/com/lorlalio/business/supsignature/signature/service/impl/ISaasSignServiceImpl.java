/*
 * Wraps a SaaS e-signature SDK and a Redis-backed single sign-on ticket for the current user and
 * tenant. The company lookup, certification-page and authorization-link methods each build a fresh
 * SDK client, fill a request with the required and optional fields, send it and parse the reply.
 * ssoLoginUrl stores the user's name and mobile under a random ticket for 300 seconds and returns
 * a gateway URL carrying that ticket. casVerification must be called after it and within that
 * window, because it reads the ticket once and deletes it. User and enterprise lookups rely on the
 * caller identity held by InvocationInfoProxy.
 */
package com.lorlalio.business.supsignature.signature.service.impl;

import cn.hutool.core.util.IdUtil;
import cn.hutool.http.HttpUtil;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.lorlalio.business.supsignature.signature.service.ISaasSignService;
import com.lorlalio.business.supsignature.signature.vo.TicketDetailVO;
import com.lorlalio.foundation.orgcenter.api.IUserApi;
import com.lorlalio.foundation.tenant.api.IidmWebEnterpriseApi;
import com.lorlalio.foundation.tenant.vo.EnterpriseVO;
import com.lorlalio.foundation.usercenter.vo.UserVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.response.CommonResponse;
import com.qiyuesuo.sdk.v2.SaaSSdkClient;
import com.qiyuesuo.sdk.v2.bean.Company;
import com.qiyuesuo.sdk.v2.bean.User;
import com.qiyuesuo.sdk.v2.http.StreamFile;
import com.qiyuesuo.sdk.v2.json.JSONUtils;
import com.qiyuesuo.sdk.v2.request.SaaSCompanyDetailRequest;
import com.qiyuesuo.sdk.v2.request.SaasCompanyAuthPageUrlRequest;
import com.qiyuesuo.sdk.v2.request.SaasPrivilegeUrlRequest;
import com.qiyuesuo.sdk.v2.response.SaaSCompanyAuthPageResult;
import com.qiyuesuo.sdk.v2.response.SaaSPrivilegeUrlResult;
import com.qiyuesuo.sdk.v2.response.SdkResponse;
import com.qiyuesuo.sdk.v2.utils.CryptUtils;

import java.io.IOException;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.web.multipart.MultipartFile;
import org.springside.modules.nosql.redis.JedisTemplate;

/**
 * Holds no per-request state: the injected clients and configuration values are only read, so one
 * instance serves all callers.
 */
@Service("saasSignService")
public class ISaasSignServiceImpl implements ISaasSignService {
    private final Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private JedisTemplate jedisTemplate;

    @Autowired
    private IUserApi userApi;

    @Autowired
    private IidmWebEnterpriseApi idmWebEnterpriseApi;

    @Value("${qiyuesuoSaas.ssoUrl}")
    private String ssoUrl;

    @Value("${qiyuesuoSaas.serverUrl}")
    private String serverUrl;

    @Value("${qiyuesuoSaas.agentToken}")
    private String agentToken;

    @Value("${qiyuesuoSaas.agentSecret}")
    private String agentSecret;

    //AES密钥
    @Value("${qiyuesuoSaas.secret}")
    private String secret;

    /**
     * Builds a new client on every call from the agent token, agent secret and server URL, so a
     * change to those values affects the next request.
     */
    private SaaSSdkClient getSaasSdkClient() {
        return new SaaSSdkClient(this.agentToken, this.agentSecret, this.serverUrl);
    }

    /**
     * Returns null, not an exception, when AES decryption with the configured secret fails;
     * sourceName only labels the error log.
     */
    @Override
    public String decrypt(String encrypt, String sourceName) {
        String result = null;
        try {
            //使用AES密钥解密
            result = CryptUtils.aesDerypt(encrypt, this.secret);
        } catch (Exception e) {
            e.printStackTrace();
            logger.error("{}--回调数据解密失败：{}", sourceName, e.getMessage());
        }
        return result;
    }

    @Override
    public CommonResponse<SdkResponse<Company>> queryCompanyDetail(String companyName) {
        logger.info("契约锁------查询公司信息，入参：companyName--{}", companyName);
        SaaSSdkClient sdkClient = getSaasSdkClient();
        SaaSCompanyDetailRequest companyDetailRequest = new SaaSCompanyDetailRequest();
        // The client and request are built before this check, but nothing is sent when the name is
        // blank because the exception stops the method first.
        if (StringUtils.isBlank(companyName)) {
            throw new BusinessException("查询公司信息失败，失败原因：请求参数（公司名称）为空！");
        }
        companyDetailRequest.setCompanyName(companyName.trim());
        String response = sdkClient.service(companyDetailRequest);
        SdkResponse<Company> result = JSONUtils.toQysResponse(response, Company.class);
        // A non-zero code is only logged; the parsed response is still wrapped in a success
        // result, so callers must read its code to see if the lookup worked.
        if (result.getCode() != 0) {
            logger.info("查询公司（{}）信息失败，失败原因：{}", companyName, result.getMessage());
        }
        logger.info("查询公司（{}）信息成功，返回参数：{}", companyName, JSONObject.toJSONString(result, SerializerFeature.PrettyFormat, SerializerFeature.WriteMapNullValue));
        return CommonResponse.success(result);
    }

    @Override
    public CommonResponse<SdkResponse<SaaSCompanyAuthPageResult>> queryCompanyAuthPage(String companyName, String applicantInfo, String legalPerson, String registerNo, MultipartFile license, String callbackUrl) {
        logger.info("契约锁------企业认证--获取企业认证链接，入参：companyName--{}，applicantInfo--{}，callbackUrl--{}", companyName, applicantInfo, callbackUrl);
        SaaSSdkClient sdkClient = getSaasSdkClient();
        SaasCompanyAuthPageUrlRequest urlRequest = new SaasCompanyAuthPageUrlRequest();
        if (StringUtils.isBlank(companyName) || StringUtils.isBlank(applicantInfo)) {
            throw new BusinessException("企业认证--获取企业认证链接失败，失败原因：请求参数（待认证公司名称或认证提交人信息）为空！");
        }
        urlRequest.setCompanyName(companyName.trim());
        urlRequest.setApplicantInfo(applicantInfo);
        // Optional fields are set only when non-blank, so blank strings are never sent to the SDK.
        if (StringUtils.isNotBlank(registerNo)){
            urlRequest.setRegisterNo(registerNo);
        }
        if (StringUtils.isNotBlank(legalPerson)){
            urlRequest.setLegalPerson(legalPerson);
        }
        // The uploaded license is passed on as a stream; a read failure becomes a
        // BusinessException before any request is sent.
        if (null != license && !license.isEmpty()) {
            try {
                urlRequest.setLicense(new StreamFile(license.getInputStream()));
            } catch (IOException e) {
                e.printStackTrace();
                throw new BusinessException("企业认证--获取企业认证链接失败，失败原因：请求参数（营业执照）IO读取异常！");
            }
        }
        if (StringUtils.isNotBlank(callbackUrl)) {
            urlRequest.setCallbackUrl(callbackUrl);
        }
        // As with the company lookup, the SDK's own code decides success, and this method returns
        // the parsed response whatever that code is.
        String response = sdkClient.service(urlRequest);
        SdkResponse<SaaSCompanyAuthPageResult> responseObject = JSONUtils.toQysResponse(response, SaaSCompanyAuthPageResult.class);
        if (responseObject.getCode() != 0) {
            logger.info("企业认证--获取企业认证链接失败，失败原因：{}", responseObject.getMessage());
        }
        logger.info("企业认证--获取企业认证链接成功，返回参数：{}", JSONObject.toJSONString(responseObject, SerializerFeature.PrettyFormat, SerializerFeature.WriteMapNullValue));
        return CommonResponse.success(responseObject);
    }

    @Override
    public CommonResponse<SdkResponse<SaaSPrivilegeUrlResult>> queryCompanyPrivilegeUrl(Long companyId, Long appId, User user, Boolean createToken, String successUrl, String callbackUrl, List<String> privilegeModules) {
        logger.info("契约锁------企业授权--获取授权链接，入参：companyId--{}，appId--{}，user--{}，createToken--{}，successUrl--{}，callbackUrl--{}，privilegeModules--{}", companyId, appId, JSONObject.toJSONString(user, SerializerFeature.PrettyFormat, SerializerFeature.WriteMapNullValue), createToken, successUrl, callbackUrl, JSONObject.toJSONString(privilegeModules, SerializerFeature.PrettyFormat, SerializerFeature.WriteMapNullValue));
        SaaSSdkClient sdkClient = getSaasSdkClient();
        SaasPrivilegeUrlRequest urlRequest = new SaasPrivilegeUrlRequest();
        // Company id and operator are required; appId, createToken, the two URLs and a non-empty
        // module list are each added only when present.
        if (null == companyId || null == user) {
            throw new BusinessException("企业授权--获取授权链接失败，失败原因：请求参数（企业Id或操作人信息）为空！");
        }
        urlRequest.setCompanyId(companyId);
        urlRequest.setUser(user);
        if (null != appId){
            urlRequest.setAppId(appId);
        }
        if (null != createToken){
            urlRequest.setCreateToken(createToken);
        }
        if (StringUtils.isNotBlank(successUrl)){
            urlRequest.setSuccessUrl(successUrl);
        }
        if (StringUtils.isNotBlank(callbackUrl)){
            urlRequest.setCallbackUrl(callbackUrl);
        }
        if (null != privilegeModules && !privilegeModules.isEmpty()){
            urlRequest.setPrivilegeModules(privilegeModules);
        }
        String response = sdkClient.service(urlRequest);
        SdkResponse<SaaSPrivilegeUrlResult> responseObject = JSONUtils.toQysResponse(response, SaaSPrivilegeUrlResult.class);
        if (responseObject.getCode() != 0) {
            logger.info("企业授权--获取授权链接失败，失败原因：{}", responseObject.getMessage());
        }
        logger.info("企业授权--获取授权链接成功，返回参数：{}", JSONObject.toJSONString(responseObject, SerializerFeature.PrettyFormat, SerializerFeature.WriteMapNullValue));
        return CommonResponse.success(responseObject);
    }

    /**
     * Performs a plain GET on the same gateway path that ssoLoginUrl uses, without a ticket, and
     * returns the response body as text.
     */
    @Override
    public String ssoLogout() {
        String ssoLogoutUrl = ssoUrl + "/saas/ssogateway";
        return HttpUtil.get(ssoLogoutUrl, 5);
    }

    /**
     * Treats the ticket as single-use: the stored JSON is read, then the key is deleted, so a
     * second call with the same ticket finds nothing.
     */
    @Override
    public String casVerification(String ticket) {
        logger.info("契约锁------CAS验证--获取登录用户信息，入参：ticket--{}", ticket);
        // A missing or expired ticket is only logged, and the method still returns the blank or
        // null value it read.
        String ticketDetail = this.jedisTemplate.get(ticket);
        if (StringUtils.isBlank(ticketDetail)){
            logger.info("当前单点登录请求凭证--ticket：{}，获取登录用户信息失败！", ticket);
        }
        // The delete runs even when nothing was found, so a failed delete is also logged for
        // unknown tickets.
        Boolean delFlag = this.jedisTemplate.del(ticket);
        if (!delFlag){
            logger.info("当前单点登录请求凭证--ticket：{}，删除失败！", ticket);
        }
        return ticketDetail;
    }

    /**
     * Looks up the user taken from the current invocation context and checks the fields that
     * ssoLoginUrl puts into the ticket.
     */
    @Override
    public CommonResponse<UserVO> getUserByUserId() {
        CommonResponse<UserVO> user = userApi.findUserByUserId(InvocationInfoProxy.getUserid());
        if (!user.isSuccess()){
            logger.info("查询用户（{}）信息失败，失败原因：{}", InvocationInfoProxy.getUserid(), user.getMsg());
            throw new BusinessException("查询用户信息失败，失败原因：" + user.getMsg());
        }
        // Name and mobile must both be non-blank, otherwise the caller gets a BusinessException
        // naming the user id.
        if (StringUtils.isBlank(user.getData().getUserName()) || StringUtils.isBlank(user.getData().getUserMobile())){
            throw new BusinessException("当前用户（" + InvocationInfoProxy.getUserid() + "）姓名或手机号为空，请维护相关信息后再试！");
        }
        return user;
    }

    /**
     * Resolves the enterprise for the current tenant and returns it only when it has a non-blank
     * full name.
     */
    @Override
    public CommonResponse<EnterpriseVO> getEnterpriseByTenantId() {
        CommonResponse<EnterpriseVO> resp = idmWebEnterpriseApi.getEnterpriseByTenantId(InvocationInfoProxy.getTenantid());
        logger.info("获取当前登录组织信息，入参：{}，出参：{}", InvocationInfoProxy.getTenantid(), JSONObject.toJSONString(resp, SerializerFeature.PrettyFormat, SerializerFeature.WriteMapNullValue));
        // Three cases fail the same way: an unsuccessful call, a null payload, or a blank full
        // name.
        if (!resp.isSuccess() || null == resp.getData() || StringUtils.isBlank(resp.getData().getFullName())){
            throw new BusinessException("查询公司信息失败，失败原因：未获取到当前用户公司名称!");
        }
        return resp;
    }

    /**
     * Depends on getUserByUserId having checked the name and mobile, so the ticket always carries
     * both values.
     */
    @Override
    public String ssoLoginUrl(String companyId, String saasClient, String page) {
        // Hutool's simpleUUID is a UUID without hyphens, so the ticket is a 32-character hex
        // string.
        String uuid = IdUtil.simpleUUID();
        CommonResponse<UserVO> user = this.getUserByUserId();
        TicketDetailVO ticketDetail = new TicketDetailVO();
        ticketDetail.setName(user.getData().getUserName());
        ticketDetail.setContact(user.getData().getUserMobile());
        // The ticket expires after 300 seconds, so the user must open the URL and casVerification
        // must read it within five minutes.
        this.jedisTemplate.setex(uuid, JSONObject.toJSONString(ticketDetail), 300);
        // For example, ticket "abc", page "home", companyId "9" and saasClient "x" give ssoUrl +
        // "/saas/ssogateway?ticket=abc&pageType=home&companyId=9&hideSidebar=true&saasClient=x".
        return this.ssoUrl + "/saas/ssogateway?ticket=" + uuid + "&pageType=" + page + "&companyId=" + companyId + "&hideSidebar=true&saasClient=" + saasClient;
    }
}
