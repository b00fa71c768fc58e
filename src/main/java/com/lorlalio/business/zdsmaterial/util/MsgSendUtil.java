/*
 * Spring component that sends notifications through the message-center APIs. sendMsg and sendEmail
 * build a PushMsgParameter stamped with the current tenant and user from InvocationInfoProxy and
 * hand it to IPushMessageApi; sendSms goes through ISmsMessageApi; sendSmsNoAuth posts JSON over
 * HTTP to a path under the environment base host. On a reported outcome each method returns
 * "发送成功！" for success and otherwise the service's message, so callers tell success apart by
 * comparing with that string.
 */
package com.lorlalio.business.zdsmaterial.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lorlalio.foundation.message.api.IPushMessageApi;
import com.lorlalio.foundation.message.api.ISmsMessageApi;
import com.lorlalio.foundation.message.vo.PushMsgParameter;
import com.lorlalio.foundation.message.vo.SmsMsgSendParam;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.util.EnvironmentTools;
import com.lorlalio.framework.core.util.HttpTookit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class MsgSendUtil {

	private final Logger logger = LoggerFactory.getLogger(this.getClass());

	@Autowired
	private IPushMessageApi pushMessageApi;
	@Autowired
	private ISmsMessageApi smsMessageApi;

	@Autowired
	private EnvironmentTools environmentTools;

	/**
	 *
	 * @param channel
	 * @param receivers
	 * @param msgType
	 * @param subject
	 * @param content
	 * @return
	 */
	public String sendMsg(String[] channel,String[] receivers,String msgType,String subject,String content){
		logger.info("发送消息开始！===========");
		//将指定用户ID替换为其在消息中心的用户ID
		List<String> user = new ArrayList<>(Arrays.asList(receivers));
		// Every occurrence in the list is replaced, not only the first.
		Collections.replaceAll(user, "1247777316689256450", "303581417601122400");
		receivers = user.toArray(new String[user.size()]);
		PushMsgParameter parameter = new PushMsgParameter();
		parameter.setReceivers(receivers);
		parameter.setContent(content);
		parameter.setSubject(subject);
		parameter.setMsgType(msgType);
		// The current context must carry a tenant id, since toString is called on it directly.
		parameter.setTenantId(InvocationInfoProxy.getTenantid().toString());
		parameter.setSaveFlag(true);
		parameter.setSendUserId(InvocationInfoProxy.getUserid() );
		parameter.setChannel(channel);

		logger.info("发送信息{}", JSONObject.toJSONString(parameter));

		CommonResponse<String> result = pushMessageApi.pushMessage(parameter);
		if (!result.isSuccess()) {
			logger.error("消息发送失败---------------->" + result.getMsg());
			// The failure message from the push service is passed back as is.
			return result.getMsg();
		}
		logger.error("消息发送成功---------------->" + result.getMsg());
		return "发送成功！";
	}

	/**
	 * 邮件发送
	 * @param receivers
	 * @param msgType
	 * @param subject
	 * @param content
	 * @return
	 */
	public String sendEmail(String[] receivers, String msgType, String subject, String content, JSONObject params,String pcUrl){
		logger.info("发送消息开始！===========");
		// A null receivers array skips the replacement and is sent as null.
		if(receivers!=null){
			//将指定用户ID替换为其在消息中心的用户ID
			List<String> user = new ArrayList<>(Arrays.asList(receivers));
			Collections.replaceAll(user, "1247777316689256450", "303581417601122400");
			receivers = user.toArray(new String[user.size()]);
		}

		PushMsgParameter parameter = new PushMsgParameter();
		parameter.setReceivers(receivers);
		parameter.setZdsExtEmailParams(params);
		parameter.setContent(content);
		parameter.setSubject(subject);
		parameter.setMsgType(msgType);
		// pcUrl is appended with no separator, so the slash between host and path must come from
		// the base host or from pcUrl.
		parameter.setPcUrl(environmentTools.getBaseHost()+pcUrl);
		parameter.setTenantId(InvocationInfoProxy.getTenantid().toString());
		parameter.setSaveFlag(true);
		parameter.setSendUserId(InvocationInfoProxy.getUserid() );
		// The channel is always email, whatever msgType is passed.
		parameter.setChannel(new String[]{"email"});

		logger.info("发送信息{}", JSONObject.toJSONString(parameter));

		CommonResponse<String> result = pushMessageApi.pushMessage(parameter);
		if (!result.isSuccess()) {
			logger.error("消息发送失败---------------->" + result.getMsg());
			return result.getMsg();
		}
		logger.error("消息发送成功---------------->" + result.getMsg());
		return "发送成功！";
	}

	/**
	 *发送短信
	 * @param phone
	 * @param templateCode
	 * @param signName
	 * @param params
	 * @return
	 */
	public String sendSms(String phone, String templateCode, String signName, Map<String, String> params) {
		logger.info("发送消息开始！===========");
		SmsMsgSendParam parameter = new SmsMsgSendParam();
		parameter.setPhone(phone);
		parameter.setTemplateCode(templateCode);
		parameter.setSignName(signName);
		parameter.setParams(params);

		logger.info("发送信息{}", JSONObject.toJSONString(parameter));

		// Unlike the push methods, no tenant or sender user is set on the SMS parameter.
		CommonResponse<String> result = smsMessageApi.sendMessage(parameter);
		if (!result.isSuccess()) {
			logger.error("消息发送失败---------------->" + result.getMsg());
			return result.getMsg();
		}
		logger.error("消息发送成功---------------->" + result.getMsg());
		return "发送成功！";
	}

	/**
	 * 发送短信，消息中心免授权
	 * @param phone
	 * @param templateCode 短信模板ID
	 * @param signName 签名
	 * @param params 参数，参照短信模板设置
	 * @return
	 */
	public String sendSmsNoAuth(String phone, String templateCode, String signName, Map<String,String> params) {
		logger.info("发送消息开始！===========");
		SmsMsgSendParam messageParam = new SmsMsgSendParam();
		messageParam.setPhone(phone);
		messageParam.setTemplateCode(templateCode);
		messageParam.setSignName(signName);
		messageParam.setParams(params);
		logger.info("发送信息{}", JSONObject.toJSONString(messageParam));
		// The path is appended straight to the base host, so the base host is expected to end with
		// a slash.
		String messageUrl=environmentTools.getBaseHost()+"ejc-message-web/no_auth/sms/sendMessage";
		try{
			String responseStr = HttpTookit.postByJson(messageUrl, JSON.toJSONString(messageParam));
			// The reply body is parsed as a raw CommonResponse; any failure in posting or parsing
			// is handled by the catch below.
			CommonResponse<String> response=JSON.parseObject(responseStr, CommonResponse.class);
			if(response.isSuccess()){
				logger.info("邀请码短信通知发送成功！{}", phone);
			}else{
				logger.info("邀请码短信通知发送成功 发送失败！{}----{}", phone,responseStr);
				// The remote service's failure message is returned to the caller unchanged.
				return response.getMsg();
			}
			logger.error("消息发送成功---------------->{}" + responseStr);
		}catch (Exception e){
			e.printStackTrace();
			logger.error("短信发送成功 发送失败！{}----{}", phone,e.getMessage());
			return "发送失败！";
		}
		// "发送成功！" is returned only when the response reports success; otherwise the response
		// message, or "发送失败！" if the request throws, is returned.
		return "发送成功！";
	}
}
