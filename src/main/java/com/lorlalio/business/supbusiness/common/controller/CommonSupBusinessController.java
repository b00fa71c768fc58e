/*
 * Turns a shared bill link opened with a WeChat login code into a redirect to the front-end bill
 * page. getBillShareLink looks up the supplier and user for the code, passes the link parameters
 * to BillShareLInkCheckHelper for validation, decides whether the visitor may operate on the bill
 * or only view it, and builds the target URL on BASE_HOST. isUnderBaseHost is the last step before
 * the redirect and keeps it on the protocol and authority of BASE_HOST. Any failed step throws
 * BusinessException, and no redirect is sent.
 */
package com.lorlalio.business.supbusiness.common.controller;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.supbusiness.common.util.BillShareLInkCheckHelper;
import com.lorlalio.foundation.orgcenter.api.IUserApi;
import com.lorlalio.foundation.usercenter.vo.UserVO;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.response.CommonResponse;

import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * @Description: 供应链平台公用功能类
 **/
@Controller
@RequestMapping("/commomsupbusiness/")
public class CommonSupBusinessController {

    private Logger logger = LoggerFactory.getLogger(getClass());

    /**
     * BASE_HOST is both the prefix of every redirect and what isUnderBaseHost compares against, so
     * it must be an absolute URL; if it cannot be parsed, every link is rejected.
     */
    @Value("${common.env.base-host}")
    private String BASE_HOST;

    @Autowired
    private BillShareLInkCheckHelper billShareLInkCheckHelper;

    @Autowired
    private IUserApi userApi;
    /**
     * 获取共享单据链接
     */
    @GetMapping("getBillShareLink")
    public void getBillShareLink(@RequestParam("id") String billId, @RequestParam("tl") String timeInLong, @RequestParam("supplierTenant") String supplierTenant,
                                 @RequestParam("weakFlag") String weakFlag, @RequestParam("frontUrl") String frontUrl, @RequestParam("secret") String secret,
                                 @RequestParam("ejcCloudSystemId") String ejcCloudSystemId, @RequestParam("code") String code,
                                 HttpServletResponse response) throws Exception {
        // 根据weixinCode 获取登册的社交账户信息，根据云ID获取供应商平台系统id
        CommonResponse<JSONObject> supAndUserInfoResp = userApi.querySupplierUserInfoByWXCode(code, ejcCloudSystemId, supplierTenant);
        // This lookup has to succeed first because the supplier id it returns is one of the inputs
        // to the link validity check below.
        if(!supAndUserInfoResp.isSuccess()){
            logger.info("根据用户weixinCode-{}, 私有化平台系统Id-{}, 供应商租户Id-{}查询供应商用户信息失败，{}",code, ejcCloudSystemId,supplierTenant,supAndUserInfoResp.getMsg());
            throw new BusinessException("获取分享连接失败，查询当前用户在供应商下的信息失败！");
        }
        JSONObject supAndUserInfoJson = supAndUserInfoResp.getData();
        // The supplier id comes back as a string in the response JSON, is parsed to Long, and is
        // turned back into a string for the check helper.
        Long supplierId = Long.valueOf(supAndUserInfoJson.getString("supplierId"));
        //校验链接的有效性，
        String checkMsg = billShareLInkCheckHelper.isShareLinkValid(timeInLong, billId,supplierId.toString(), weakFlag, secret, supplierTenant);
        // The helper returns an error message, where blank means the link is valid; a non-blank
        // message becomes the exception text unchanged.
        if(StringUtils.isNotBlank(checkMsg)){
            throw new BusinessException(checkMsg);
        }
        // Starts as operable, and only the weakFlag "0" branch can lower it to view-only; for
        // example, weakFlag "1" keeps "y" even when no user was found.
        String oprFlag = "y";// y-可操作, n-仅查看
        UserVO user = JSONObject.parseObject(supAndUserInfoJson.getString("userInfo"), UserVO.class);
        if("0".equals(weakFlag)){
            // 不支持弱协同时，根据当前用户信息确定可操作权限
            if(null == user){
                logger.info("根据手机号-{}未查询匹配用户，且单据不支持弱协同");
                oprFlag = "n";
            } else if(!StringUtils.equals(supplierTenant,null != user.getTenantId() ? user.getTenantId().toString() : null)){
                logger.info("根据用户id-{}非供应商supplierTenant-{}下用户-{}，且单据不支持弱协同，无操作权限！", user.getId(), supplierTenant,JSONObject.toJSONString(user));
                oprFlag = "n";
            }
        }
        // 带上参数，重定向到正确链接中
        StringBuffer newUrl = new StringBuffer(BASE_HOST);
        // The decoded frontUrl is appended directly after the host text with no separator, so it
        // has to start with its own path; the query values are appended as received, without
        // encoding.
        newUrl.append(URLDecoder.decode(frontUrl,"UTF-8")).append("?id=").append(billId).append("&tl=").append(timeInLong).append("&supplierTenant=")
                .append(supplierTenant).append("&weakFlag=").append(weakFlag).append("&oprFlag=").append(oprFlag);
        // The decoded frontUrl can change which part of the built URL parses as the host, so the
        // whole URL is checked here, before the redirect.
        if(!isUnderBaseHost(newUrl.toString())){
            logger.info("分享链接前端地址-{}不在系统域名-{}下", frontUrl, BASE_HOST);
            throw new BusinessException("获取分享连接失败，链接地址无效！");
        }
        response.sendRedirect(newUrl.toString());
    }

    /**
     * Parses both URLs and requires the same protocol and the same authority (user info, host and
     * port), ignoring case; path and query are not compared, and a URL that fails to parse counts
     * as outside.
     */
    private boolean isUnderBaseHost(String url) {
        try {
            URL base = new URL(BASE_HOST);
            URL target = new URL(url);
            return base.getProtocol().equalsIgnoreCase(target.getProtocol())
                    && StringUtils.equalsIgnoreCase(base.getAuthority(), target.getAuthority());
        } catch (MalformedURLException e) {
            return false;
        }
    }
}
