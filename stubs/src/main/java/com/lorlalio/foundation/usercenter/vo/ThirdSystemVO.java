package com.lorlalio.foundation.usercenter.vo;

import lombok.Data;

/**
 * An outside system registered with the user centre stand-in: its code and the tenant it serves.
 */
@Data
public class ThirdSystemVO {

    private Long id;

    private String code;

    private Long tenantId;
}
