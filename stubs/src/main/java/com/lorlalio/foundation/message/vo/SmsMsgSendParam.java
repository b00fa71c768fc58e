package com.lorlalio.foundation.message.vo;

import java.io.Serializable;
import java.util.Map;

import lombok.Data;

/** Stand-in for the platform's SMS request: the phone, the message template, its sign and parameters. */
@Data
public class SmsMsgSendParam implements Serializable {

    private static final long serialVersionUID = 1L;

    /** The send type of an SMS about a bill. */
    public static final String SEND_TYPE_BILL_SMS = "bill_sms";

    private String phone;
    private String templateCode;
    private String signName;
    private Map<String, String> params;
    private String sendType;
    /** The action of the bill that the SMS tells of. */
    private String smsActionFlag;
}
