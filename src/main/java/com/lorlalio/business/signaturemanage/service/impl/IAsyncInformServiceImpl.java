/*
 * Notifies other systems about signature work in two ways: informBusinessSystem posts a bill's
 * signature status to the business service that owns it, building the URL from bill-type metadata,
 * and informMessage sends a signing-task notice on each requested channel through a dispatcher map
 * filled at startup. Both entry points first set the "authority" invocation attribute, preferring
 * the current request's header over the value passed in. Each channel handler takes one map of
 * parameters; the only one registered, systemInformMessage, pushes a system message for internal
 * signatories and then stamps and saves an accept time on every operator. Spring Retry wraps both
 * public entry points, and the @Recover methods only log a final failure.
 */
package com.lorlalio.business.signaturemanage.service.impl;

import cn.hutool.core.util.URLUtil;
import cn.hutool.http.HttpRequest;
import cn.hutool.http.HttpUtil;
import cn.hutool.http.Method;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.lorlalio.business.signaturemanage.bean.SignMgrSignatoryEntity;
import com.lorlalio.business.signaturemanage.enums.SignMgrSignatoryEnum;
import com.lorlalio.business.signaturemanage.service.IAsyncInformService;
import com.lorlalio.business.signaturemanage.service.ISignMgrSignatoryService;
import com.lorlalio.foundation.message.api.IPushMessageApi;
import com.lorlalio.foundation.message.vo.PushMsgParameter;
import com.lorlalio.foundation.metadata.vo.MdReferVO;
import com.lorlalio.foundation.orgcenter.api.IUserApi;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.foundation.usercenter.vo.UserVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.response.CommonResponse;
import com.google.common.base.Stopwatch;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;

import javax.annotation.PostConstruct;
import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.retry.annotation.Backoff;
import org.springframework.retry.annotation.Recover;
import org.springframework.retry.annotation.Retryable;
import org.springframework.scheduling.annotation.Async;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

@Service("asyncInformService")
public class IAsyncInformServiceImpl implements IAsyncInformService {

    private final Logger logger = LoggerFactory.getLogger(getClass());

    private final IBillTypeApi billTypeApi;
    private final IUserApi userApi;
    private final IPushMessageApi pushMessageApi;
    private final ISignMgrSignatoryService signMgrSignatoryService;


    /**
     * Keyed by channel name, and each value takes the parameter map built in informMessage; it is
     * filled only in channelDispatcher, so "sys" is the only key informMessage can resolve.
     */
    private final Map<String, Function<Map<String, Object>, Void>> channelMap = new HashMap<>();

    /**
     * The project name is appended straight after this value with no separator added, so the
     * configured host must end with its own slash.
     */
    @Value("${common.env.base-host}")
    private String BASE_HOST;

    /**
     * When the property is missing, the default is the literal text "null", not a null reference;
     * systemInformMessage checks for that text and falls back to BASE_HOST.
     */
    @Value("${refer.base-host:null}")
    private String BASE_HOST_FRONTEND;

    public IAsyncInformServiceImpl(IBillTypeApi billTypeApi, IUserApi userApi, IPushMessageApi pushMessageApi, ISignMgrSignatoryService signMgrSignatoryService) {
        this.billTypeApi = billTypeApi;
        this.userApi = userApi;
        this.pushMessageApi = pushMessageApi;
        this.signMgrSignatoryService = signMgrSignatoryService;
    }

    // 日志中不输出完整的认证信息
    private static String maskAuthority(String authority) {
        // A blank value is returned unchanged, so the log still shows whether the authority was
        // missing.
        return StringUtils.isBlank(authority) ? authority : "******";
    }

    @PostConstruct
    public void channelDispatcher(){
        // The method reference is cast so that systemInformMessage's Void return fits the map's
        // Function type.
        channelMap.put("sys", (Function<Map<String, Object>, Void>) this::systemInformMessage);
    }

    /**
     * Every Exception triggers a retry, with at most 3 attempts and waits of 2000 ms and then 3000
     * ms (2000 × 1.5). Because the retry is stateful, each failure is thrown back to the caller
     * and the attempt count is kept between calls instead of looping in place.
     */
    @Override
    @Retryable(value = Exception.class, maxAttempts = 3,
            backoff = @Backoff(delay = 2000, multiplier = 1.5), stateful = true)
    public void informBusinessSystem(String billType, Long billId, String referCode, int status, String authority) {

        // Spring's Assert throws IllegalArgumentException, which is also an Exception, so these
        // argument checks fall under the retry policy as well.
        Assert.hasText(billType, "单据类型不能为空！");
        Assert.notNull(billId, "单据id不能为空！");
        Assert.hasLength(referCode, "唯一标识不能为空！");
        Assert.hasText(authority, "请求头上下文不能为空！");

        logger.info("异步通知业务系统签章状态，单据类型：{}，单据id：{}，唯一标识：{}，签章状态：{}，请求头上下文：{}", billType, billId, referCode, status, maskAuthority(authority));

        // A request must be bound to the current thread; if none is, requireNonNull throws
        // NullPointerException.
        ServletRequestAttributes requestAttributes = (ServletRequestAttributes) RequestContextHolder.getRequestAttributes();
        HttpServletRequest request = Objects.requireNonNull(requestAttributes).getRequest();
        logger.info("异步通知业务系统签章状态的authority：{}", maskAuthority(request.getHeader("authority")));
        // The header from the current request wins over the passed value for the invocation
        // attribute, but the outgoing POST below always sends the passed authority.
        if(StringUtils.isBlank(request.getHeader("authority"))){
            InvocationInfoProxy.setExtendAttribute("authority", authority);
            logger.info("informBusinessSystem-异步通知业务系统签章状态的authority：{}", maskAuthority(authority));
        }else{
            InvocationInfoProxy.setExtendAttribute("authority", request.getHeader("authority"));
            logger.info("informBusinessSystem-异步通知业务系统签章状态的authority：{}", maskAuthority(request.getHeader("authority")));
        }

        // The metadata supplies the entity name and project name from which the callback URL is
        // derived.
        CommonResponse<MdReferVO> mdRefResp = billTypeApi.queryMetadataByBillType(billType);

        if(mdRefResp.isSuccess() && mdRefResp.getData() != null){

            // Example: entity name "ContractEntity" loses every "Entity" and gains "Signature",
            // giving "ContractSignature"; the next line lowercases the first letter to
            // "contractSignature", so the URL becomes BASE_HOST + projectName +
            // "/contractSignature/changeStatus".
            String entityName = mdRefResp.getData().getEntityName().replace("Entity", "") + "Signature";
            String apiUrl = entityName.substring(0, 1).toLowerCase() + entityName.substring(1);
            String url = BASE_HOST + mdRefResp.getData().getProjectName() + "/" + apiUrl + "/changeStatus";

            Map<String, Object> param = new HashMap<>();
            param.put("billId", billId);
            param.put("refCode", referCode);
            param.put("status", status);
            logger.info("异步通知业务系统签章状态，请求开始，请求地址：{}，请求参数：{}！", url, JSON.toJSONString(param, SerializerFeature.WriteMapNullValue));
            Stopwatch start = Stopwatch.createStarted();
            // The POST sends the JSON param map as its body and allows 80000 ms before timing out.
            String response = HttpUtil.createRequest(Method.POST, url)
                    .header("authority", authority)
                    .body(JSON.toJSONString(param))
                    .timeout(80000)
                    .execute().body();
            // An empty body fails here and is retried like any other exception.
            Assert.hasLength(response, "异步通知业务系统签章状态，请求失败，返回结果为空！");

            logger.info("调用业务系统url-{}，param-{}，签章状态结果：{}", url, JSON.toJSONString(param, SerializerFeature.PrettyFormat, SerializerFeature.WriteMapNullValue),response);

            // The body is expected in the CommonResponse shape; a parsed response that reports no
            // success becomes a BusinessException, which starts another attempt.
            CommonResponse<String> commonResponse = JSON.parseObject(response, CommonResponse.class);
            if(!commonResponse.isSuccess()){
               logger.error("异步通知业务系统签章状态，请求「成功」，返回结果「失败」：{}！", commonResponse.getMsg());
               throw new BusinessException("异步通知业务系统签章状态，请求「成功」，返回结果「失败」：" + commonResponse.getMsg());
            }
            // Elapsed time is shown in whole seconds, so calls shorter than one second log as 0.
            logger.info("异步通知业务系统签章状态，请求「成功」，返回结果「成功」，耗时「{}」秒！", start.elapsed(TimeUnit.SECONDS));

        }else{

            // Reached when the lookup fails or returns no data; the BusinessException thrown next
            // is retried like the other failures.
            logger.error("异步通知业务系统签章状态，根据单据类型billType：{}，查询元数据信息失败,原因：{}！", billType, mdRefResp.getMsg());
            throw new BusinessException("异步通知业务系统签章状态，根据单据类型billType：" + billType + "，查询元数据信息失败，失败原因：" + mdRefResp.getMsg());
        }
    }

    /**
     * Called once all retry attempts are used up; it only logs, so the last exception is not
     * passed on to the caller.
     */
    @Recover
    public void informBusinessSystemRecover(Exception e, String billType, Long billId, String referCode, int status, String authority) {
        logger.error("异步通知业务系统签章状态，重试失败，请求参数--billType：{}，billId：{}，referCode：{}，status：{}，authority：{}，失败原因：{}！", billType, billId, referCode, status, maskAuthority(authority), e.getMessage());
    }

    /**
     * Runs on the "attributesTask" executor and retries any Exception up to 3 attempts, waiting
     * 3000 ms and then 4500 ms. A retry replays every channel from the start.
     */
    @Override
    @Async("attributesTask")
    @Retryable(value = Exception.class, maxAttempts = 3,
            backoff = @Backoff(delay = 3000, multiplier = 1.5))
    public void informMessage(List<String> channels, List<SignMgrSignatoryEntity> operators, Long contractId, String billCode, String contractName, String authority) {

        logger.info("异步消息通知，请求开始，请求参数--channels：{}，operators：{}，contractId：{}，billCode：{}，contractName：{}",
                JSON.toJSONString(channels, SerializerFeature.PrettyFormat, SerializerFeature.WriteMapNullValue),
                JSON.toJSONString(operators, SerializerFeature.PrettyFormat, SerializerFeature.WriteMapNullValue),
                contractId, billCode, contractName);

        // The request is looked up on the thread running this method, and requireNonNull throws if
        // none is bound there.
        ServletRequestAttributes requestAttributes = (ServletRequestAttributes) RequestContextHolder.getRequestAttributes();
        HttpServletRequest request = Objects.requireNonNull(requestAttributes).getRequest();
        logger.info("异步消息通知的authority：{}", maskAuthority(request.getHeader("authority")));
        if(StringUtils.isBlank(request.getHeader("authority"))){
            InvocationInfoProxy.setExtendAttribute("authority", authority);
            logger.info("informMessage-异步消息通知的authority：{}", maskAuthority(authority));
        }else{
            InvocationInfoProxy.setExtendAttribute("authority", request.getHeader("authority"));
            logger.info("informMessage-异步消息通知的authority：{}", maskAuthority(request.getHeader("authority")));
        }

        // Each channel gets its own parameter map, and the first failing channel ends the loop, so
        // later channels are not attempted in that run.
        channels.forEach(channel -> {
            Map<String, Object> map = new HashMap<>();
            map.put("channel", channel);
            map.put("operators", operators);
            map.put("contractId", contractId);
            map.put("billCode", billCode);
            map.put("contractName", contractName);
            Function<Map<String, Object>, Void> result = channelMap.get(channel);
            // An unregistered channel raises IllegalArgumentException, which the retry policy also
            // catches.
            Assert.notNull(result, "异步消息通知，请求失败，消息通道不存在！");
            result.apply(map);
        });
    }

    /**
     * Handler for the "sys" channel. It expects a non-empty operator list, because it reads the
     * first operator to pick the branch, the link parameters and the tenant for the whole batch.
     */
    public Void systemInformMessage(Map<String, Object> map){

        String channel = (String) map.get("channel");
        List<SignMgrSignatoryEntity> operators = (List<SignMgrSignatoryEntity>) map.get("operators");
        Long contractId = (Long) map.get("contractId");
        String billCode = (String) map.get("billCode");
        String contractName = (String) map.get("contractName");

        PushMsgParameter parameter = new PushMsgParameter();
        parameter.setChannel(new String[]{channel});
        parameter.setMsgType("task");
        String subject = "你有一份新的文件【" + billCode + "_" + contractName + "】需要签署!";
        parameter.setSubject(subject);

        // Objects.equals lets a null signature type fall through to the external branch instead of
        // throwing.
        if(Objects.equals(operators.get(0).getSignatureType(), SignMgrSignatoryEnum.INTERNAL_UNIT.getValue())){

            // Each receiver is an operator's signatureId as text, and the first one is later
            // parsed back to a Long to look up the tenant.
            String[] receivers = operators.stream().map(e -> String.valueOf(e.getSignatureId())).toArray(String[]::new);
            parameter.setReceivers(receivers);

            String frontendBaseHost = "";
            // A blank value or the literal "null" default means no frontend host was configured,
            // so the link falls back to BASE_HOST.
            if(StringUtils.isNotBlank(BASE_HOST_FRONTEND) && !"null".equals(BASE_HOST_FRONTEND)) {
                frontendBaseHost = BASE_HOST_FRONTEND;
            } else {
                frontendBaseHost = BASE_HOST;
            }

            String content;

            //区分是本人签还是代签
            if ("PERSONAL".equals(operators.get(0).getSignActionType())) {
                // Only PERSONAL signing passes the contact; otherwise contact is left empty.
                // Tenant name and contact are URL encoded into the link.
                content = "您有一个私有云待签署合同:<a href=\"" + frontendBaseHost + "ejc-signaturemanage-frontend/#/privateSign?contractId=" + contractId
                        + "&tenantType=" + operators.get(0).getTenantType() + "&tenantName=" + URLUtil.encodeAll(operators.get(0).getTenantName())
                        + "&contact=" + URLUtil.encodeAll(operators.get(0).getSignatureContact()) + "\">点我签署</a>";
            } else {
                // The non-personal link carries the same contract and tenant parameters but an
                // empty contact value.
                content = "您有一个私有云待签署合同:<a href=\"" + frontendBaseHost + "ejc-signaturemanage-frontend/#/privateSign?contractId=" + contractId
                        + "&tenantType=" + operators.get(0).getTenantType() + "&tenantName=" + URLUtil.encodeAll(operators.get(0).getTenantName()) + "&contact=\">点我签署</a>";
            }
            parameter.setContent(content);

            // 获取该文件所对应的租户id
            CommonResponse<UserVO> user = userApi.findUserByUserId(Long.valueOf(receivers[0]));
            // The receiving user's tenant id is sent with the message, so a failed or empty lookup
            // stops the send.
            if(!user.isSuccess() || user.getData() == null) {
                throw new BusinessException("获取用户信息异常！");
            }
            logger.info("查询到的租户列表：{}", JSON.toJSONString(user.getData(), SerializerFeature.PrettyFormat, SerializerFeature.WriteMapNullValue));
            String tenantId = String.valueOf(user.getData().getTenantId());
            parameter.setTenantId(tenantId);
            logger.info("发送通知入参：消息发送渠道类型：{}，接收人：{}，消息类型：{}，消息主题：{}，消息内容：{}，租户ID：{}", channel, receivers, "task", subject, content, tenantId);
            CommonResponse<String> response = pushMessageApi.pushMessage(parameter);
            // A rejected push becomes a BusinessException, which skips the accept-time update
            // below.
            if (!response.isSuccess()){
                logger.error("发送系统消息通知失败，响应：{}", JSON.toJSONString(response, SerializerFeature.PrettyFormat, SerializerFeature.WriteMapNullValue));
                throw new BusinessException("发送系统消息通知失败，失败原因：" + response.getMsg());
            }

        }else {
            // External signatories receive no pushed message, but their accept time is still
            // stamped and saved below.
            logger.info("外部单位发送消息通知");
        }

        // Every operator in the batch gets the same moment as its accept time before one batch
        // save.
        operators.forEach(o -> o.setAcceptTime(new Date()));
        signMgrSignatoryService.saveOrUpdateBatch(operators, 5, false);
        logger.info("消息通知成功，已设置接收时间，当前通知人信息为：{}", JSON.toJSONString(operators, SerializerFeature.PrettyFormat, SerializerFeature.WriteMapNullValue));
        return null;
    }

    /**
     * Unpacks the same parameter map as the channel handler, logs it together with the failure
     * message, and returns null to match the handler's Void return.
     */
    @Recover
    public Void systemInformMessage(Exception e, Map<String, Object> map) {

        String channel = (String) map.get("channel");
        List<SignMgrSignatoryEntity> operators = (List<SignMgrSignatoryEntity>) map.get("operators");
        Long contractId = (Long) map.get("contractId");
        String billCode = (String) map.get("billCode");
        String contractName = (String) map.get("contractName");
        logger.error("异步消息通知，重试失败，请求参数--channel：{}，operators：{}，contractId：{}，billCode：{}，contractName：{}，失败原因：{}！",
                channel, JSON.toJSONString(operators, SerializerFeature.PrettyFormat, SerializerFeature.WriteMapNullValue),
                contractId, billCode, contractName, e.getMessage());
        return null;
    }

}
