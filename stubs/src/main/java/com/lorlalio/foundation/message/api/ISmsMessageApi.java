package com.lorlalio.foundation.message.api;

import com.lorlalio.foundation.message.vo.SmsCheckParam;
import com.lorlalio.foundation.message.vo.SmsMsgSendParam;
import com.lorlalio.framework.core.response.CommonResponse;

/**
 * Stand-in for the platform's SMS service (the platform itself is not part of this program).
 */
public interface ISmsMessageApi {

    /** Sends a verification code of the template to the phone. */
    CommonResponse<String> sendMessage(SmsMsgSendParam param);

    /** Success when the code is the one last sent to the phone for the template. */
    CommonResponse<String> checkMessage(SmsCheckParam param);
}
