/*
 * Spring REST controller with two jobs. The first is to turn short invite codes into browser
 * redirects to front-end invitation pages. The second is to relay GET queries to a supplier
 * platform through ISystemDataPushService. Every relay method follows the same order. It builds a
 * relative endpoint path with a query string and calls exchangeDataWithUniversal with the
 * configured app id, secret and host. It logs the exchange. If the exchange failed it returns a
 * local error; otherwise it parses the remote body back into a CommonResponse and returns that. No
 * state is shared between requests beyond the injected configuration and service.
 */
package com.lorlalio.business.zdssupbusiness.sup.controller;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.dataPush.ISystemDataPushService;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/supSuppler")
public class SupSupplier {

    private Logger logger = LoggerFactory.getLogger(getClass());

    /**
     * The four invite paths are front-end routes. Each default applies only when its property is
     * absent, and redirectToInvitePath picks one of them by the code's two-letter prefix.
     */
    @Value("${invite.supplier.materialPath:/ejc-zdssupbusiness-frontend/#/no_auth/matSupplierInvitation}")
    private String matSupInvitePath;

    @Value("${invite.linker.materialPath:/ejc-zdssupbusiness-frontend/#/no_auth/matContactInvitation}")
    private String matLinkerInvitePath;

    @Value("${invite.supplier.subPath:/ejc-zdssupbusiness-frontend/#/no_auth/supplierInvitation}")
    private String subSupInvitePath;

    @Value("${invite.linker.subPath:/ejc-zdssupbusiness-frontend/#/no_auth/contactInvitation}")
    private String subLinkerInvitePath;

    /**
     * Unlike the invite paths, these three placeholders have no default, so configuration must
     * define them. All three are passed on every relay call as host, app id and secret.
     */
    @Value("${projectHost}")
    private String ELHost;

    @Value("${appid}")
    private String ElAppId;

    @Value("${secret}")
    private String ELSecret;

    @Autowired
    private ISystemDataPushService systemDataPushService;

    /**
     * The endpoint constants are relative paths. Each relay method appends its own query string,
     * and the result is handed to exchangeDataWithUniversal together with ELHost.
     */
    private final String ELInQuiryListUrl = "/ejc-zdssupplier-web/openapi/inquiry/getInquiryList";
    private final String ELInQuiryRefUrl = "/ejc-zdssupplier-web/openapi/inquiry/refInquiryData";

    private final String ELEvaListUrl = "/ejc-zdssupplier-web/openapi/subEvaluation/getList";

    private final String ELInquirySSoUrl = "/ejc-zdssupplier-web/openapi/inquiry/getErpInquirySsoUrl";

    private final String ELInQuiryListPublicUrl = "/ejc-zdssupplier-web/openapi/inquiry/getInquiryPublicList";


    @GetMapping(value = "/rdt/{path}")
    public void redirectToInvitePath(@PathVariable String path, HttpServletResponse response) throws Exception{
        logger.info("待跳转邀请链接：{}", path);
        // StringUtils.substring does not throw on short input. For example, a path of "x" yields
        // "x", which matches no case and falls to the default branch.
        final String symbol = StringUtils.substring(path, 0, 2);
        switch (symbol) {
            case "xq" : {
                // The whole path, prefix included, becomes the invite code; for example, "xq7f3"
                // redirects to subSupInvitePath?inviteCode=xq7f3.
                response.sendRedirect(subSupInvitePath + '?' + "inviteCode="+path);
                break;
            }
            case "xa" : {
                response.sendRedirect(subLinkerInvitePath + '?' + "inviteCode="+path);
                break;
            }
            case "xz" : {
                response.sendRedirect(matSupInvitePath + '?' + "inviteCode="+path);
                break;
            }
            case "xc": {
                response.sendRedirect(matLinkerInvitePath + '?' + "inviteCode="+path);
                break;
            }
            default:
                // Any prefix other than the four listed is treated as an expired link and raises a
                // business error instead of redirecting.
                throw new BusinessException("链接已失效！");
        }
    }

    @GetMapping("/getInquiryList")
    public CommonResponse<JSONObject> getInquiryList(@RequestParam Long supplierTenant,
                                                     @RequestParam Long linkerSupUserId,
                                                     @RequestParam String supplierType) {
        // params is never filled, so the body sent is the JSON text "{}" and all request data
        // travels in the query string.
        Map<String, Object> params = new HashMap<>();
        String reqUrl = ELInQuiryListUrl + "?supplierTenant=" + supplierTenant.toString() + "&linkerSupUserId=" + linkerSupUserId.toString() + "&supplierType=" + supplierType;
        CommonResponse<String> writeBackResp = systemDataPushService.exchangeDataWithUniversal(reqUrl, RequestMethod.GET,
                JSONObject.toJSONString(params), ElAppId, ELSecret, ELHost);
        logger.info("请求供应链平台询价列表，参数：{}， 结果，{}", JSONObject.toJSONString(params), JSONObject.toJSONString(writeBackResp));
        // Only a failed exchange produces a local error message; a remote reply that itself
        // reports an error still counts as a successful exchange here.
        if (!writeBackResp.isSuccess()) {
            return CommonResponse.error("请求供应链平台询价列表失败");
        }
        // The remote body is expected to be a serialized CommonResponse. It is returned as parsed,
        // so the remote status and data reach the caller unchanged.
        return JSONObject.parseObject(writeBackResp.getData(), CommonResponse.class);
    }

    @GetMapping("/getInquiryPublicList")
    public CommonResponse<JSONObject> getInquiryPublicList(@RequestParam Long supplierTenant,
                                                     @RequestParam Long linkerSupUserId,
                                                     @RequestParam String supplierType) {
        Map<String, Object> params = new HashMap<>();
        // Identical flow to getInquiryList except for the endpoint; it also shares the same log
        // and error text.
        String reqUrl = ELInQuiryListPublicUrl + "?supplierTenant=" + supplierTenant.toString() + "&linkerSupUserId=" + linkerSupUserId.toString() + "&supplierType=" + supplierType;
        CommonResponse<String> writeBackResp = systemDataPushService.exchangeDataWithUniversal(reqUrl, RequestMethod.GET,
                JSONObject.toJSONString(params), ElAppId, ELSecret, ELHost);
        logger.info("请求供应链平台询价列表，参数：{}， 结果，{}", JSONObject.toJSONString(params), JSONObject.toJSONString(writeBackResp));
        if (!writeBackResp.isSuccess()) {
            return CommonResponse.error("请求供应链平台询价列表失败");
        }
        return JSONObject.parseObject(writeBackResp.getData(), CommonResponse.class);
    }

    @GetMapping("/refInquiryData")
    public CommonResponse<JSONObject> refInquiryData(@RequestParam Integer pageNumber,
                                                     @RequestParam Integer pageSize, String condition,
                                                     String searchObject, String searchText) throws Exception{
        Map<String, Object> params = new HashMap<>();
        // Tenant and user are not request parameters here. They are read from the invocation
        // context of the current call, while pageNumber and pageSize are required request
        // parameters.
        String reqUrl = ELInQuiryRefUrl + "?supplierTenant=" + InvocationInfoProxy.getTenantid().toString() +
                "&linkerSupUserId=" + InvocationInfoProxy.getUserid().toString() +
                "&pageNumber=" + pageNumber + "&pageSize=" + pageSize;
        // Blank optional filters are left out of the URL entirely. Non-blank ones are UTF-8
        // form-encoded, so "a b&c" becomes "a+b%26c" and cannot break the query string.
        if(StringUtils.isNotBlank(condition)) {
            reqUrl = reqUrl + "&condition=" + URLEncoder.encode(condition, "utf-8");
        }
        if (StringUtils.isNotBlank(searchObject)) {
            reqUrl = reqUrl + "&searchObject=" + URLEncoder.encode(searchObject, "utf-8");
        }
        if(StringUtils.isNotBlank(searchText)) {
            reqUrl = reqUrl + "&searchText=" + URLEncoder.encode(searchText, "utf-8");
        }

        CommonResponse<String> writeBackResp = systemDataPushService.exchangeDataWithUniversal(reqUrl, RequestMethod.GET,
                JSONObject.toJSONString(params), ElAppId, ELSecret, ELHost);
        logger.info("请求供应链平台询价列表，参数：{}， 结果，{}", JSONObject.toJSONString(params), JSONObject.toJSONString(writeBackResp));
        if (!writeBackResp.isSuccess()) {
            return CommonResponse.error("请求供应链平台询价列表失败");
        }
        return JSONObject.parseObject(writeBackResp.getData(), CommonResponse.class);
    }

    @GetMapping("getErpInquirySsoUrl")
    public CommonResponse<JSONObject> getErpInquiryUrl(@RequestParam String loginName,
                                                       @RequestParam Long linkerSupUserId,
                                                       @RequestParam Long supplierTenant,
                                                       @RequestParam String supplierType,
                                                       @RequestParam(required = false, defaultValue = "0") String groupFlag) {
        // groupFlag is optional and defaults to "0" when the caller omits it, so the remote side
        // always receives a value.
        Map<String, Object> params = new HashMap<>();
        StringBuilder reqUrl = new StringBuilder(ELInquirySSoUrl);
        // The query carries five parameters: tenant, user, supplier type, login name and group
        // flag.
        reqUrl.append("?supplierTenant=").append(supplierTenant.toString())
                .append("&linkerSupUserId=").append(linkerSupUserId.toString())
                .append("&supplierType=").append(supplierType)
                .append("&loginName=").append(loginName)
                .append("&groupFlag=").append(groupFlag);

        CommonResponse<String> writeBackResp = systemDataPushService.exchangeDataWithUniversal(reqUrl.toString(), RequestMethod.GET,
                JSONObject.toJSONString(params), ElAppId, ELSecret, ELHost);
        logger.info("请求供应链平台报价单点地址，参数：{}， 结果，{}", JSONObject.toJSONString(params), JSONObject.toJSONString(writeBackResp));
        if (!writeBackResp.isSuccess()) {
            return CommonResponse.error("请求供应链平台报价单点地址失败");
        }
        return JSONObject.parseObject(writeBackResp.getData(), CommonResponse.class);
    }

    @GetMapping("/getEvaList")
    public CommonResponse<JSONObject> getEvaList(@RequestParam Long supplierTenant, @RequestParam Long linkerSupUserId,
                                                 @RequestParam String supplierType) {
        Map<String, Object> params = new HashMap<>();
        // Same relay pattern as the inquiry lists, aimed at the evaluation list endpoint with the
        // same three required parameters.
        String reqUrl = ELEvaListUrl + "?supplierTenant=" + supplierTenant.toString() + "&linkerSupUserId=" + linkerSupUserId.toString() +
                "&supplierType=" + supplierType;
        CommonResponse<String> writeBackResp = systemDataPushService.exchangeDataWithUniversal(reqUrl, RequestMethod.GET,
                JSONObject.toJSONString(params), ElAppId, ELSecret, ELHost);
        logger.info("请求供应链平台分包评价列表，参数：{}， 结果，{}", JSONObject.toJSONString(params), JSONObject.toJSONString(writeBackResp));
        if (!writeBackResp.isSuccess()) {
            return CommonResponse.error("请求供应链平台分包评价列表失败");
        }
        return JSONObject.parseObject(writeBackResp.getData(), CommonResponse.class);
    }
}
