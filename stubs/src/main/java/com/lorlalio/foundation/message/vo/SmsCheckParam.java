package com.lorlalio.foundation.message.vo;

import java.io.Serializable;

import lombok.Data;

/** Stand-in for the platform's SMS code check: the phone, the template and the code the user typed. */
@Data
public class SmsCheckParam implements Serializable {

    private static final long serialVersionUID = 1L;

    private String phone;
    private String templateCode;
    private String code;
}
