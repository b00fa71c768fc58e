/*
 * Exposes REST endpoints under /saasSign that front a signing SaaS through ISaasSignService:
 * company lookup, URLs for the company authentication and privilege pages, single sign-on links
 * and a CAS ticket exchange. The current user and enterprise are fetched from the service rather
 * than taken from request parameters. Three callback endpoints take encrypted content, decrypt it
 * with a label naming the callback kind, and log it. Only the authentication callback parses the
 * decrypted JSON into AuthLogEntity and stores it through authLogService.
 */
package com.lorlalio.business.supsignature.signature.controller;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.lorlalio.business.supsignature.signature.bean.AuthLogEntity;
import com.lorlalio.business.supsignature.signature.service.IAuthLogService;
import com.lorlalio.business.supsignature.signature.service.ISaasSignService;
import com.lorlalio.foundation.tenant.vo.EnterpriseVO;
import com.lorlalio.foundation.usercenter.vo.UserVO;
import com.lorlalio.framework.auth.session.UserContext;
import com.lorlalio.framework.core.response.CommonResponse;
import com.qiyuesuo.sdk.v2.bean.Company;
import com.qiyuesuo.sdk.v2.bean.User;
import com.qiyuesuo.sdk.v2.response.SaaSCompanyAuthPageResult;
import com.qiyuesuo.sdk.v2.response.SaaSPrivilegeUrlResult;
import com.qiyuesuo.sdk.v2.response.SdkResponse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/saasSign")
public class SaasSignController implements Serializable {

    /**
     * Fixed serial version, because the controller declares itself Serializable.
     */
    private static final long serialVersionUID = -4172061559099874029L;

    private final Logger logger = LoggerFactory.getLogger(getClass());

    /**
     * 企业认证回调地址
     */
    @Value("${qiyuesuoSaas.authCallbackUrl}")
    private String authCallbackUrl;

    /**
     * Does all SaaS calls, user and enterprise lookups, and callback decryption.
     */
    @Autowired
    private ISaasSignService service;

    /**
     * Persists decrypted company authentication callbacks.
     */
    @Autowired
    private IAuthLogService authLogService;

    @PostMapping("/queryCompanyDetail")
    public CommonResponse<SdkResponse<Company>> queryCompanyDetail(){
        CommonResponse<EnterpriseVO> enterpriseByTenantId = service.getEnterpriseByTenantId();
        // The tenant enterprise's full name is the key for the SaaS company query.
        String name = enterpriseByTenantId.getData().getFullName();
        return service.queryCompanyDetail(name);
    }

    @PostMapping("/queryCompanyAuthPage")
    public CommonResponse<SdkResponse<SaaSCompanyAuthPageResult>> queryCompanyAuthPage(){

        CommonResponse<UserVO> user = service.getUserByUserId();

        // Sent to the SaaS as a JSON string with name, contact and contactType keys; contactType
        // MOBILE marks contact as a mobile number.
        Map<String, Object> applicantInfo = new HashMap<>();
        applicantInfo.put("name", user.getData().getUserName());
        applicantInfo.put("contact", user.getData().getUserMobile());
        applicantInfo.put("contactType", "MOBILE");

        UserContext userContext = new UserContext();
        // A null, empty or whitespace-only enterprise name returns an error response, so the SaaS
        // is never asked for a page without a company name.
        if(StringUtils.isBlank(userContext.getEnterpriseName()))
            return CommonResponse.error("当前请求的组织名称不能为空！");
        // The three nulls fill legalName, certNo and attachment; the name is trimmed, and the
        // configured callback URL goes in the url parameter.
        return service.queryCompanyAuthPage(userContext.getEnterpriseName().trim(), JSONObject.toJSONString(applicantInfo), null,null, null, authCallbackUrl);
    }

    /**
     * 查询企业授权页面url
     * @param companyId
     * @return
     */
    @GetMapping("/queryCompanyPrivilegeUrl")
    public CommonResponse<SdkResponse<SaaSPrivilegeUrlResult>> queryCompanyPrivilegeUrl(@RequestParam("companyId") String companyId){

        CommonResponse<UserVO> userVO = service.getUserByUserId();
        User user = new User();
        user.setContact(userVO.getData().getUserMobile());
        user.setContactType("MOBILE");

        // The page grants these four privilege modules, in this order.
        List<String> privilegeModules = new ArrayList<>();
        privilegeModules.add("BASE_INFO");
        privilegeModules.add("SEAL");
        privilegeModules.add("CONTRACT");
        privilegeModules.add("COMPANY_EMPLOYEE");
        // A non-numeric companyId makes Long.valueOf throw; accountId, redirectUrl and
        // authCallbackUrl are null and sso is false.
        return service.queryCompanyPrivilegeUrl(Long.valueOf(companyId), null, user, false, null, null, privilegeModules);
    }

    /**
     * 企业认证回调处理
     * @param signature
     * @param timestamp
     * @param content
     */
    @PostMapping("/companyAuthCallback")
    public void companyAuthCallback(@RequestParam("signature") String signature, @RequestParam("timestamp") String timestamp, @RequestParam("content") String content){
        // signature and timestamp are required parameters, so Spring rejects a callback missing
        // either before this runs.
        logger.info("企业认证回调,返回的加密参数：content--{}", content);
        String decrypt = service.decrypt(content,"企业认证");
        logger.info("企业认证回调,解密后的参数：decrypt--{}", decrypt);

        // Fields are mapped by name from the decrypted JSON; keys with no matching field are
        // dropped.
        AuthLogEntity authLogEntity = JSONObject.parseObject(decrypt, AuthLogEntity.class);
        // Logging of the stored entity follows the save, so it shows the object after saveOrUpdate
        // has handled it.
        authLogService.saveOrUpdate(authLogEntity,false);

        logger.info("企业认证回调,解密后的参数格式化：authLogEntity--{}",
                JSONObject.toJSONString(authLogEntity, SerializerFeature.PrettyFormat, SerializerFeature.WriteMapNullValue)
        );

    }


    /**
     * 企业授权回调处理
     * @param signature
     * @param timestamp
     * @param content
     */
    @PostMapping("/companyPrivilegeCallback")
    public void companyPrivilegeCallback(@RequestParam("signature") String signature, @RequestParam("timestamp") String timestamp, @RequestParam("content") String content){
        logger.info("企业授权回调,返回的加密参数：content--{}", content);

        // Same flow as the authentication callback, but the decrypted text is only logged, never
        // persisted.
        String decrypt = service.decrypt(content,"企业授权");
        logger.info("企业授权回调,解密后的参数：decrypt--{}", decrypt);

        logger.info("企业授权回调,解密后的参数格式化：decrypt--{}",
                JSONObject.toJSONString(decrypt, SerializerFeature.PrettyFormat, SerializerFeature.WriteMapNullValue)
        );
    }

    /**
     * 合同状态回调
     * @param signature
     * @param timestamp
     * @param content
     */
    @PostMapping("/contractStatusCallback")
    public void contractStatusCallback(@RequestParam("signature") String signature, @RequestParam("timestamp") String timestamp, @RequestParam("content") String content){
        logger.info("合同状态回调,返回的加密参数：encrypt--{}", content);

        // Decrypted contract status content is only logged here.
        String decrypt = service.decrypt(content,"合同状态");
        logger.info("合同状态回调,解密后的参数：decrypt--{}", decrypt);

        logger.info("合同状态回调,解密后的参数格式化：decrypt--{}",
                JSONObject.toJSONString(decrypt, SerializerFeature.PrettyFormat, SerializerFeature.WriteMapNullValue)
        );
    }

    /**
     * 单点登录
     * @return
     */
    @GetMapping("/ssoLoginUrl")
    public CommonResponse<String> ssoLoginUrl(@RequestParam("companyId") String companyId, @RequestParam("saasClient") String saasClient, @RequestParam(value = "page",required = false,defaultValue = "CONTRACT_LIST_PAGE")String page){
        // page defaults to CONTRACT_LIST_PAGE when the caller omits it; the generated link is
        // wrapped in a success response.
        return CommonResponse.success("生成单点登录链接，成功！", service.ssoLoginUrl(companyId, saasClient, page));
    }

    /**
     * CAS验证接口
     * @param ticket
     * @return
     */
    @PostMapping("/casVerification")
    public String casVerification(@RequestParam("ticket") String ticket){
        logger.info("契约锁请求CAS验证接口--------入参：{}",ticket);
        //兑换ticket
        String ticketDetail = service.casVerification(ticket);
        // The exchanged ticket detail is expected to be a JSON object text.
        JSONObject parse = JSONObject.parseObject(ticketDetail);
        logger.info("兑换的ticketDetail--------{}",parse);

        //返回结果
        Map<String,Object> map = new HashMap<>();
        // Response shape is {result, code, message}; code 0 and SUCCESS are sent whatever the
        // ticket detail holds.
        map.put("result",parse);
        map.put("code",0);
        map.put("message","SUCCESS");
        logger.info("契约锁请求CAS验证接口--------出参：{}",
                JSONObject.toJSONString(map,SerializerFeature.PrettyFormat,SerializerFeature.WriteMapNullValue));
        // WriteMapNullValue keeps a null result as an explicit key instead of dropping it, and the
        // same pretty-printed text is logged above and returned.
        return JSONObject.toJSONString(map,SerializerFeature.PrettyFormat,SerializerFeature.WriteMapNullValue);
    }

}
