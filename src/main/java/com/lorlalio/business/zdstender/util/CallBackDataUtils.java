/*
 * Resolves callback credentials for a given organisation name. Both public methods read the
 * dictionary entries under code unitCallBackCred and pick values whose code is the organisation
 * name plus a suffix such as -appid or -secret, taking the entry's name as the value. getRelUrl
 * exchanges appid and secret for an app token and appends it to a callback URL.
 * getZhongdianHeaders returns a header map: either a stored secret alone, or a token fetched by
 * POST together with appid and userid. The token host comes from the injected profile, and the
 * bean keeps no other state between calls.
 */
package com.lorlalio.business.zdstender.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lorlalio.foundation.support.api.IDefdocApi;
import com.lorlalio.foundation.support.vo.DefdocDetailVO;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.util.HttpTookit;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

@Component
public class CallBackDataUtils {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IDefdocApi defdocApi;

    /**
     * A profile containing prod, in any letter case, selects the production hosts in both base-URL
     * helpers; a blank or other profile selects the test hosts.
     */
    @Value("${spring.cloud.config.profile}")
    private String profile;

    /**
     * 获取带app_token的回调请求地址
     */
    public String getRelUrl(String orgName,String url) {
        String appid = "";
        String app_secret = "";
        // Entries are scanned in order, so a later entry with the same code overwrites an earlier
        // one; an empty list leaves both values empty and leads to the exception below.
        CommonResponse<List<DefdocDetailVO>> unitCallBackCred = defdocApi.getDefDocByDefCode("unitCallBackCred");
        if(CollectionUtils.isNotEmpty(unitCallBackCred.getData())){
            for(DefdocDetailVO datum : unitCallBackCred.getData()){
                if(datum.getCode().equals(orgName + "-appid")){
                    appid = datum.getName();
                }
                if(datum.getCode().equals(orgName + "-secret")){
                    app_secret = datum.getName();
                }
            }
        }
        // Both credentials must be present before any network call; the log shows only whether the
        // secret is empty, never its value.
        if(StringUtils.isEmpty(appid) || StringUtils.isEmpty(app_secret)){
            logger.error("appid 或 app_secret 为空，orgName: {}, appid: {}, app_secret为空: {}",
                        orgName, appid, StringUtils.isEmpty(app_secret));
            throw new BusinessException("未配置 " + orgName + " 的 appid 或 app_secret");
        }
        
        try {
            String appTokenBaseUrl = this.getAppTokenBaseUrl();
            String appTokenUrl = appTokenBaseUrl + "/oauth2/app_token";
            // The credentials travel as request parameters of the GET, together with the
            // client-credentials grant type and the base_api scope.
            Map<String, Object> params = new HashMap<>();
            params.put("grant_type", "client_credentials");
            params.put("appid", appid);
            params.put("app_secret", app_secret);
            params.put("scope", "base_api");
            logger.info("请求appTokenUrl: {}, appid: {}", appTokenUrl, appid);
            Map<String, String> headers = new HashMap<>();
            String responseStr = HttpTookit.get(appTokenUrl, params, headers, 10000, 20000);
            logger.info("丙单位接口返回: {}", responseStr);
            JSONObject result = JSON.parseObject(responseStr);
            
            // 检查返回结果
            // 业务成功：code == 20000
            if (!result.getString("code").equals("20000")) {
                // A response without a code field makes the comparison above throw a
                // NullPointerException, which the generic catch below rewraps as a
                // BusinessException.
                String errorMsg = result.getString("message");
                logger.error("接口返回失败: code={}, message={}", result.getString("code"), errorMsg);
                throw new BusinessException("丙单位认证失败：" + errorMsg);
            }
            
            // 提取并返回 appToken
            Object dataObj = result.get("data");
            // A successful response without data returns null instead of throwing, so callers
            // receive a null URL in that case.
            if (dataObj == null) {
                logger.error("获取失败，data 字段为空");
                return null;
            }
            // The cast requires data to be a JSON object; any other type fails here and is
            // reported through the generic catch.
            JSONObject data = (JSONObject) dataObj;
            String appToken = data.getString("appToken");
            logger.info("获取 appToken 成功");
            // The token is appended as the only query parameter, e.g. url /cb with token abc gives
            // /cb?app_token=abc.
            return url + "?app_token=" + appToken;
            
        } catch (BusinessException e) {
            // 业务异常直接抛出
            throw e;
        } catch (Exception exception) {
            // Transport and parsing failures are logged with their stack trace and rewrapped,
            // while BusinessException from the checks above passes through the preceding catch
            // unchanged.
            logger.error("回调请求调用异常！{}", exception.getMessage(), exception);
            throw new BusinessException("回调请求调用异常："
                    + exception.getMessage());
        }
    }
    
    /**
     * 根据环境获取app_token接口基础地址
     * @return 基础地址
     */
    private String getAppTokenBaseUrl() {
        String url;
        if (StringUtils.isNotBlank(profile) && profile.toLowerCase().contains("prod")) {
            // 生产环境
            url = "https://open.tenant-c.example";
        } else {
            // 默认测试环境
            url = "https://test.tenant-c.example";
        }
        return url;
    }

    /**
     * 根据环境获取token接口地址
     * @return 接口地址
     */
    private String getZhongdian2TokenBaseUrl() {
        // Unlike getAppTokenBaseUrl, this returns the full token endpoint, and the caller adds no
        // path.
        String url;
        if (StringUtils.isNotBlank(profile) && profile.toLowerCase().contains("prod")) {
            // 生产环境
            url = "http://esb.tenant-b.example:9090/com.tenantb.srm.api.auth.apply.token";
        } else {
            // 默认测试环境
            url = "http://esbtest.tenant-b.example:9090/com.tenantb.srm.api.auth.apply.token";
        }
        return url;
    }

    /**
     * 按组织获取回调请求头
     */
    public Map<String,String>  getZhongdianHeaders(String orgName){

        logger.info("获取乙、丁单位Headers方法开始，orgName={}", orgName);
        // Stays empty when the dictionary has no entries, when orgName matches none of the
        // hard-coded names, or when the secret-only organisation has no matching entry.
        Map<String,String> resultMap = new HashMap<>();
        String appid = "";
        String secret = "";
        String userid = "";
        CommonResponse<List<DefdocDetailVO>> unitCallBackCred = defdocApi.getDefDocByDefCode("unitCallBackCred");
        if(CollectionUtils.isNotEmpty(unitCallBackCred.getData())){
            // The first hard-coded organisation needs only its stored secret, returned under the
            // header name CefocSercet as spelled; the loop returns at the first matching entry.
            if(orgName.equals("中国电子系统工程第四建设有限公司")){
                for(DefdocDetailVO datum : unitCallBackCred.getData()){
                    if(datum.getCode().equals(orgName + "-CefocSercet")){
                        secret = datum.getName();
                        resultMap.put("CefocSercet",secret);
                        logger.info("获取Header成功 resultMap keys={}", resultMap.keySet());
                        return resultMap;
                    }
                }
            }else if( orgName.equals("中国电子系统工程第二建设有限公司") || orgName.equals("江苏中电创新环境科技有限公司") || orgName.equals("中电智维（上海）科技有限公司")){
                // Three other hard-coded organisations need appid, secret and userid, which are
                // then exchanged for a token.
                for(DefdocDetailVO datum : unitCallBackCred.getData()){
                    if(datum.getCode().equals(orgName + "-appid")){
                        appid = datum.getName();
                    }
                    if(datum.getCode().equals(orgName + "-secret")){
                        secret = datum.getName();
                    }
                    if(datum.getCode().equals(orgName + "-userid")){
                        userid = datum.getName();
                    }
                }

                // All three values are checked before the network call; the secret itself is never
                // logged.
                if(StringUtils.isEmpty(appid) || StringUtils.isEmpty(secret) || StringUtils.isEmpty(userid)){
                    logger.error("appid 或 secret 为空，orgName: {}, appid: {}, secret为空: {} , userid: {}",
                            orgName, appid, StringUtils.isEmpty(secret), userid);
                    throw new BusinessException("未配置 " + orgName + " 的 appid 或 secret 或 userid");
                }

                try {
                    String tokenUrl = this.getZhongdian2TokenBaseUrl();
                    Map<String, String> headers = new HashMap<>();
                    headers.put("appid",appid);
                    headers.put("secret",secret);
                    logger.info("请求tokenUrl: {}, 请求头参数: appid={}", tokenUrl, appid);
                    // The credentials are sent as request headers, with a null body.
                    String responseStr = HttpTookit.postFormByJson(tokenUrl, null, headers);
                    logger.info("乙单位接口返回: {}", responseStr);
                    JSONObject result = JSON.parseObject(responseStr);

                    // 检查返回结果
                    // 业务成功：status == true && code == 0
                    if (!result.getBooleanValue("status") || result.getInteger("code") != 0) {
                        // Success requires status true and code 0; a missing code makes the
                        // unboxing above throw, which the generic catch rewraps.
                        String errorMsg = result.getString("msg");
                        logger.error("接口返回失败: code={}, msg={}", result.getInteger("code"), errorMsg);
                        throw new BusinessException("乙单位认证失败：" + errorMsg);
                    }

                    // 提取并返回 token、appid、userid
                    String token = result.getString("token");
                    logger.info("获取 token 成功");
                    // The token is read from the top level of the response, not from a nested data
                    // object, and is null if absent.
                    resultMap.put("token",token);
                    resultMap.put("appid",appid);
                    resultMap.put("userid",userid);
                    logger.info("获取成功 resultMap keys={}", resultMap.keySet());
                    return resultMap;

                } catch (BusinessException e) {
                    // 业务异常直接抛出
                    throw e;
                } catch (Exception exception) {
                    logger.error("回调请求调用异常！{}", exception.getMessage(), exception);
                    throw new BusinessException("回调请求调用异常："
                            + exception.getMessage());
                }
            }
        }
        return resultMap;
    }
}
