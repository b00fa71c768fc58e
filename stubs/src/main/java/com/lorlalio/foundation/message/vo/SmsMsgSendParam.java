package com.lorlalio.foundation.message.vo;

import java.io.Serializable;

import lombok.Data;

/** Stand-in for the platform's SMS request: the phone and the message template. */
@Data
public class SmsMsgSendParam implements Serializable {

    private static final long serialVersionUID = 1L;

    private String phone;
    private String templateCode;
}
