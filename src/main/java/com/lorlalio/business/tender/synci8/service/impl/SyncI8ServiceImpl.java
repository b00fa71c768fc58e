/*
 * Pushes tender data to an external system over HTTP and builds an authority string for the
 * current invocation context. Both push methods serialize their argument to JSON with fastjson,
 * POST it through one shared OkHttp client, parse the reply as JSON, and treat a "code" field
 * equal to "200" as success; any other code becomes an error response carrying the reply's
 * "message". Any exception in a push is logged and returned as an error response instead of being
 * rethrown. getAuthority fetches a user context by tenant id from the configured base host, joins
 * its fields into a semicolon-separated string and stores it as the "authority" extended
 * attribute, throwing on failure.
 */
package com.lorlalio.business.tender.synci8.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.tender.common.vo.PushI8UpdateVo;
import com.lorlalio.business.tender.synci8.service.ISyncI8Service;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.http.HttpClientUtils;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service("syncI8Service")
public class SyncI8ServiceImpl implements ISyncI8Service {
    /**
     * Prefix for the context lookup URL in getAuthority; the path appended to it has no leading
     * slash, so the configured value has to end with one.
     */
    @Value("${common.env.base-host}")
    private String BaseHost;
    private Logger logger = LoggerFactory.getLogger(this.getClass());

    private static final MediaType mediaType = MediaType.parse("application/json");
    /**
     * A single client is shared by both push methods, so they reuse one connection pool; it is
     * built once in the static block below.
     */
    private static final OkHttpClient HTTP_CLIENT;

    static {
        // Connect, read and write each allow ten minutes, so a stalled remote call can hold the
        // calling thread that long in each phase.
        HTTP_CLIENT = new OkHttpClient().newBuilder()
                .connectTimeout(10, TimeUnit.MINUTES)
                .readTimeout(10, TimeUnit.MINUTES)
                .writeTimeout(10, TimeUnit.MINUTES)
                .build();
    }


    @Override
    public CommonResponse<String> pushI8InviteUpdate(PushI8UpdateVo pushI8UpdateVo){
        try {
            logger.info("======================={}===========================================");
            logger.info("请求报文：{}", JSON.toJSONString(pushI8UpdateVo));

            // The media type has no charset, so OkHttp encodes the JSON string as UTF-8.
            RequestBody body = RequestBody.create(mediaType, JSON.toJSONString(pushI8UpdateVo));
            // The target URL is fixed here, while pushI8InviteBidder takes its URL from the
            // caller.
            Request request = new Request.Builder()
                    .url("https://tender-gateway.example/ynjt/EL/tender/updateElRentalState")
                    .method("POST", body)
                    .addHeader("Content-Type", "application/json;charset=utf-8")
                    .build();

            // execute() blocks until a reply arrives or a timeout fires; string() reads the whole
            // body and closes it.
            Response response = HTTP_CLIENT.newCall(request).execute();
            String resBody = response.body().string();

            logger.info("原始响应: {}", resBody);
            logger.info("addHeader: {}",request.headers().toString());

            // The HTTP status is not consulted, only the JSON body; a body that is not JSON makes
            // parseObject throw, and the catch below turns that into an error response.
            JSONObject json = JSON.parseObject(resBody);


            // A numeric code such as 200 also passes, because getString converts it to the text
            // "200"; a code of "500" or a missing code takes the error branch.
            if (!"200".equals(json.getString("code"))) {
                logger.info("失败信息——message: {}",json.getString("message"));
                return CommonResponse.error("推送i8更新招标状态接口失败,异常信息：" + json.getString("message"));
            }
            logger.info("推送i8更新招标状态接口成功");
            return CommonResponse.success("推送i8更新招标状态接口成功");
        }catch (Exception e){
            // Catching Exception covers I/O failures, timeouts and parse errors alike; the caller
            // sees only the exception message inside the error text.
            e.printStackTrace();
            logger.info("推送i8更新招标状态接口失败,异常信息："+ e.getMessage());
            return CommonResponse.error("推送i8更新招标状态接口失败,异常信息：" + e.getMessage());
        }
        }

    /**
     * Uses the same request and response handling as pushI8InviteUpdate, but posts any JSON object
     * to a URL supplied by the caller and adds fixed extra headers.
     */
    @Override
    public CommonResponse<String> pushI8InviteBidder(JSONObject object,String i8BidderUrl){
        try {
            logger.info("======================={}===========================================");
            logger.info("请求报文：{}", JSON.toJSONString(object));
            logger.info("请求地址：{}", i8BidderUrl);

            RequestBody body = RequestBody.create(mediaType, JSON.toJSONString(object));
            // The Host header is set explicitly, so OkHttp sends this value instead of deriving it
            // from i8BidderUrl.
            Request request = new Request.Builder()
                    .url(i8BidderUrl)
                    .method("POST", body)
                    .addHeader("Content-Type", "application/json;charset=utf-8")
                    .addHeader("Cookie", "HWWAFSESID=<session-id>; HWWAFSESTIME=<session-time>")
                    .addHeader("Accept", "*/*")
                    .addHeader("Host", "tender-gateway.example")
                    .addHeader("Connection", "keep-alive")
                    .addHeader("User-Agent", "Apifox/1.0.0 (https://apifox.com)")
                    .build();

            Response response = HTTP_CLIENT.newCall(request).execute();
            String resBody = response.body().string();

            logger.info("原始响应: {}", resBody);
            logger.info("addHeader: {}",request.headers().toString());

            JSONObject json = JSON.parseObject(resBody);


            // Success is decided exactly as in pushI8InviteUpdate: only a "code" that reads as
            // "200" counts.
            if (!"200".equals(json.getString("code"))) {
                logger.info("失败信息——message: {}",json.getString("message"));
                return CommonResponse.error("推送i8定标结果接口异常,异常信息：" + json.getString("message"));
            }
            logger.info("======================={}===========================================");
            logger.info("推送i8成功");

            return CommonResponse.success("推送i8定标结果成功");
        }catch (Exception e){
            e.printStackTrace();
            logger.info("推送i8接口异常,异常信息："+ e.getMessage());
            return CommonResponse.error("推送i8定标结果接口异常,异常信息：" + e.getMessage());
        }
    }

    /**
     * 拼接鉴权流程
     */
    @Override
    public void getAuthority() {
        //1、根据tenantid调用接口，返回userContext，拼接authtoken
        String initContextUrl = BaseHost + "ejc-idm-web/user/context/getBytenantid?tenantId=" + 999999;
        // getSync performs a blocking GET; the tenant id in the query string is a fixed number,
        // not the tenant of the current context.
        String responseStr = HttpClientUtils.getInstance().getSync(initContextUrl);
        StringBuilder authtoken = new StringBuilder();

        try {
            // The reply is parsed into the raw CommonResponse class, so getData holds fastjson's
            // generic object, and the unchecked cast lets getJSONObject be called on it below.
            CommonResponse<JSONObject> userContextResponse = (CommonResponse<JSONObject>) JSON.parseObject(responseStr, CommonResponse.class);
            //2、获取authtoken
            if (userContextResponse.isSuccess()) {
                JSONObject userContext = userContextResponse.getData().getJSONObject("userContext");
                // Produces key=value pairs separated by semicolons with none after the last pair,
                // for example userType=1;userCode=abc;…;userId=42; a key missing from userContext
                // appends the text null.
                authtoken.append("userType=").append(userContext.get("userType")).append(";")
                        .append("userCode=").append(userContext.get("userCode")).append(";")
                        .append("orgId=").append(userContext.get("orgId")).append(";")
                        .append("tenantid=").append(userContext.get("tenantid")).append(";")
                        .append("token=").append(userContext.get("token")).append(";")
                        .append("u_logints=").append(userContext.get("u_logints")).append(";")
                        .append("u_usercode=").append(userContext.get("u_usercode")).append(";")
                        .append("userId=").append(userContext.get("userId"));
                logger.info("拼接鉴权完成");
            } else {
                // This is thrown inside the try, so the catch below wraps it; callers therefore
                // always receive a RuntimeException whose cause carries the response text.
                throw new IllegalStateException("获取调度任务上下文失败：" + responseStr);
            }

        } catch (Exception e) {
            logger.error("获取调度任务上下文异常, ", e);
            // Because of this rethrow, the authority attribute is set only when the user context
            // was read successfully.
            throw new RuntimeException("获取调度任务上下文异常", e);
        }
        //3、认证
        InvocationInfoProxy.setExtendAttribute("authority", authtoken.toString());
    }
}
