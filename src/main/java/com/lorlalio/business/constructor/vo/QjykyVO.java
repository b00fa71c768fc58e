package com.lorlalio.business.constructor.vo;

import java.io.Serializable;

import lombok.Data;

/**
 * One seal line of a seal order (YzsqSealOrderVo.details) sent to the seal device.
 */
@Data
public class QjykyVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String sessionId;
    private String caseId;
    //公章编码
    private String sealNo;
    //申请盖章份数
    private String sealCount;
}
