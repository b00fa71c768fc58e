package com.lorlalio.business.tender.common.vo;

import java.io.Serializable;

import lombok.Data;

/**
 * The tender state that ISyncI8Service.pushI8InviteUpdate sends to i8. No line of the code names its
 * fields and nothing calls the push: it carries none.
 */
@Data
public class PushI8UpdateVo implements Serializable {

    private static final long serialVersionUID = 1L;
}
