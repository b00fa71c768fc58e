package com.lorlalio.business.sealm.vo.dto;

import lombok.Data;

/**
 * The Qunjie seal platform's answer to a seal-use authorization: code 0 when it was granted.
 */
@Data
public class ApplyResponse {

    private int code;

    private ApplyData data;
}
