package com.lorlalio.foundation.message.vo;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;

import lombok.Data;

/**
 * Stand-in for the platform's message request: who sends what to whom (receivers are user ids),
 * over which channels ("sys", "email", ...), with the links and the per-channel extras.
 */
@Data
public class PushMsgParameter implements Serializable {

    private static final long serialVersionUID = 1L;

    private String tenantId;
    private Long sendUserId;
    private String[] receivers;
    private String[] emailReceivers;
    private String[] channel;
    private String msgType;
    private String subject;
    private String content;
    private String pcUrl;
    private String mobileUrl;
    private Boolean saveFlag;
    private JSONObject weixineeParams;
    private JSONObject weixinParams;
    private JSONObject weixinMinProgramParams;
    private JSONObject dingdingParams;
    private JSONObject wjyMsgParams;
    private JSONObject zdsExtEmailParams;
}
