/*
 * Payload that IKingdeeInterfaceLogApi sends for one ERP call: the bill it concerns, the request
 * URL and parameters, the response, a status code, any error message and the time taken.
 */
package com.lorlalio.business.kingdeelog.dto;

import lombok.Data;

import java.io.Serializable;

@Data
public class KingdeeInterfaceLogDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long billId;

    private String kingdeeBillType;

    private String billRuleCode;

    private String apiType;

    private String requestUrl;

    private Integer status;

    private String errorMsg;

    private Long costTime;

    private String requestParam;

    private String responseResult;
}
