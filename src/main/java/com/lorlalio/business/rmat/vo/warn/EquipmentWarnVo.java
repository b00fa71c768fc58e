/*
 * Holds one project's summed equipment contract amount, keyed by tenant, as plain Serializable
 * data outside BaseVO.
 */
package com.lorlalio.business.rmat.vo.warn;

import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 项目的设备合同支出累计
 */
@Data
public class EquipmentWarnVo implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long tenantId;

    private Long projectId;

    private String projectName;

    /** 已生效设备采购合同含税金额合计 */
    private BigDecimal outMny;
}
