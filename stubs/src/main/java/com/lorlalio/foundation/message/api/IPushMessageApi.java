package com.lorlalio.foundation.message.api;

import com.lorlalio.foundation.message.vo.PushMsgParameter;
import com.lorlalio.framework.core.response.CommonResponse;

/**
 * Stand-in for the platform's message service (the platform itself is not part of this program):
 * a message is stored in-process in the table ejc_message_push, one row a receiver; nothing is
 * sent out by mail, WeChat or DingTalk.
 */
public interface IPushMessageApi {

    CommonResponse<String> pushMessage(PushMsgParameter parameter);

    /** The message to each of the receivers that is given (null ones are skipped). */
    CommonResponse<String> sendUserMsg(PushMsgParameter parameter);
}
