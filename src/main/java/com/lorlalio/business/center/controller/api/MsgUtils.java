/*
 * Sends one notification through the push message service to the users listed in a parameter map.
 * The comma-separated channel setting is read on each call, and one extra payload is built for
 * each external channel that is switched on. "sys" is always sent. The WeChat official-account
 * channel is only added when its template id is set, and the enterprise WeChat channel only gets a
 * payload when both agentid and secret are set. The receivers, text, links, tenant and sender are
 * then set on a single PushMsgParameter and sent in one call, and any failure is only logged.
 */
package com.lorlalio.business.center.controller.api;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.foundation.message.api.IPushMessageApi;
import com.lorlalio.foundation.message.vo.PushMsgParameter;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.response.CommonResponse;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

/**
 * @ClassName MsgUtils
 * @Description 消息发送工具类
 **/
@Service
public class MsgUtils {

    private final Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Comma-separated channel names, such as "weixin,dingding". sendMsg splits this on each call,
     * and each listed name that it checks turns on one extra channel.
     */
    @Value("${taskMsg.channel}")
    private String channel;

    @Value("${taskMsg.weixin.templateId}")
    private String weixinAgencyTemplateId;

    @Value("${taskMsg.weixinminprogram.templateId}")
    private String weixinminprogramTemplateId;

    @Value("${taskMsg.weixinee.agentid}")
    private String agentid;

    @Value("${taskMsg.weixinee.secret}")
    private String secret;

    @Autowired
    private IPushMessageApi pushMessageApi;

    public void sendMsg(Map<String, Object> messageParam) {
        // The setting is split before the local list below hides the field. If the setting is
        // empty or null, only "sys" is sent. For example, "weixin,dingding" with a template id set
        // gives the channels ["sys","weixin","dingding"].
        List<String> messageType =  StringUtils.isNotEmpty(channel) ? Arrays.stream(channel.split(",")).collect(Collectors.toList()): new ArrayList<>();
        // Any map key may be absent and then reads as null. A value of the wrong type fails with a
        // ClassCastException before anything is sent.
        List<String> user = messageParam.get("userList") != null ? (List<String>)messageParam.get("userList") : null;
        String subject = messageParam.get("subject") != null ? (String)messageParam.get("subject") : null;
        String content = messageParam.get("content") != null ? (String)messageParam.get("content") : null;
        String maurl = messageParam.get("maurl") != null ? (String)messageParam.get("maurl") : null;
        String pcurl = messageParam.get("pcurl") != null ? (String)messageParam.get("pcurl") : null;
        logger.info("发送消息开始！===========");

        PushMsgParameter parameter = new PushMsgParameter();
        List<String> channel = new ArrayList<>();
        // "sys" goes first and is added whatever the configuration says.
        channel.add("sys");
        if(messageType.contains("weixin")){
            // With no template id, neither the channel nor its payload is added, so this WeChat
            // message is skipped rather than sent without a template.
            if(StringUtils.isNotBlank(weixinAgencyTemplateId)) {
                channel.add("weixin");
                JSONObject weixinParams = new JSONObject();
                weixinParams.put("template_id", weixinAgencyTemplateId);
                JSONObject wxparams = new JSONObject();
                wxparams.put("first", subject);
                wxparams.put("keyword1", subject);
                wxparams.put("keyword2", content);
                weixinParams.put("data", wxparams);
                weixinParams.put("url", maurl+"&openid={openid}");
                parameter.setWeixinParams(weixinParams);
            }else{
                logger.info("未配置微信公众号模板，故不发微信公众号消息");
            }
        }
        // Unlike the official-account branch, this one does not check that its template id is set.
        if(messageType.contains("weixinminprogram")){
            channel.add("weixinminprogram");
            JSONObject weixinParams = new JSONObject();
            weixinParams.put("template_id", weixinminprogramTemplateId);
            JSONObject wxparams = new JSONObject();
            wxparams.put("thing1", subject);
            wxparams.put("thing11", content);
            wxparams.put("time12", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            weixinParams.put("data", wxparams);
            weixinParams.put("page", "pages/foundation/webpage/webpage?url=" + ((maurl+"&userid={userid}").replaceAll("\\?","&")));
            parameter.setWeixinMinProgramParams(weixinParams);
        }
        if(messageType.contains("dingding")){
            channel.add("dingding");
            JSONObject dingdingParams = new JSONObject();
            dingdingParams.put("title",subject);
            dingdingParams.put("content", content);
            dingdingParams.put("maurl", maurl);
            dingdingParams.put("pcurl",pcurl);
            parameter.setDingdingParams(dingdingParams);
        }
        if(messageType.contains("weixinee")) {
            channel.add("weixinee");
            logger.info("企业微信：agentid：{}",agentid);
            // The channel name is already added above even when these keys are blank. In that case
            // no enterprise WeChat payload is set.
            if(StringUtils.isNotBlank(agentid) && StringUtils.isNotBlank(secret)){
                JSONObject weixineeParams = new JSONObject();
                weixineeParams.put("agentid",agentid);
                weixineeParams.put("secret",secret);
                weixineeParams.put("msgtype", "textcard");
                weixineeParams.put("title",subject);
                weixineeParams.put("description", content);
                weixineeParams.put("content", content);
                // A text card needs a link. With no mobile URL the type is overwritten to plain
                // text, and no url or button is set.
                if(StringUtils.isNotEmpty(maurl)) {
                    weixineeParams.put("url", maurl+"&userid={userid}");
                    weixineeParams.put("btntxt","点击查看");
                }else {
                    weixineeParams.put("msgtype", "text");
                }
                parameter.setWeixineeParams(weixineeParams);
            }else{
                logger.info("没有配置企业微信：agentid：{}",agentid);
            }
        }
        // If no userList is given, an empty receiver array is sent rather than null.
        String[] receivers = new String[0];
        if (user!=null){
            receivers = user.toArray(new String[]{});
        }
        parameter.setReceivers(receivers);
        parameter.setChannel(channel.toArray(new String[]{}));
        parameter.setMsgType("earlywarning");
        parameter.setSubject(subject);
        parameter.setContent(content);
        parameter.setPcUrl(pcurl);
        parameter.setMobileUrl(maurl);
        // The tenant and sender are taken from the invocation context of the current call, not
        // from the parameter map.
        parameter.setTenantId(InvocationInfoProxy.getTenantid().toString());
        parameter.setSendUserId(InvocationInfoProxy.getUserid());
        // Exceptions from the call are caught and a failed response is only logged, so callers
        // never learn the outcome.
        try{
            CommonResponse<String> result = pushMessageApi.pushMessage(parameter);
            if(result.isSuccess()){
                logger.error("消息发送成功---------------->"+result.getMsg());
            }else{
                logger.error("消息发送失败---------------->"+result.getMsg());
            }
        }catch (Exception e){
            logger.error("调用消息中心RPC服务异常--------------"+e);
        }
    }
}
