package com.lorlalio.foundation.message.vo;

import java.io.Serializable;
import java.util.Map;

import lombok.Data;

/** Stand-in for the platform's SMS request: the phone, the message template, its sign and parameters. */
@Data
public class SmsMsgSendParam implements Serializable {

    private static final long serialVersionUID = 1L;

    private String phone;
    private String templateCode;
    private String signName;
    private Map<String, String> params;
}
