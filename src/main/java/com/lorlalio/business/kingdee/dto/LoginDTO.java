/*
 * Serializable holder for the ERP login settings that IKingdeeAuthApi returns. Lombok generates
 * separate accessors for dbId and dBid and for appid and appId, so each pair holds two independent
 * values.
 */
package com.lorlalio.business.kingdee.dto;

import lombok.Data;

import java.io.Serializable;

@Data
public class LoginDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String dbId;

    private String username;

    private String appid;

    private String appSecret;

    private String dBid;

    private String appId;
}
