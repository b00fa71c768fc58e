package com.lorlalio.business.supsignature.signature.vo;

import lombok.Data;

import java.io.Serializable;

/**
 * 单点登录凭证: the user a one-time SSO ticket stands for (kept in Redis under the ticket).
 */
@Data
public class TicketDetailVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String name;

    private String contact;
}
