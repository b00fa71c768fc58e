/*
 * One detail line of a waybill pushed to GLD: unit ids, material code, name, specification and
 * unit, and the waybill quantity as an exact BigDecimal.
 */
package com.lorlalio.business.weigh.weighbill.gldVo;

import java.math.BigDecimal;

import lombok.Data;

/**
 * 推送数据-运单子表
 */
@Data
public class PushGLDWayBillDetailVO {

    private static final long serialVersionUID = 1L;

    private String unitId;
    private String unitPid;
    private String materialUnitId;
    private String materialCode;
    private String materialName;
    private String specification;
    private String unit;
    private BigDecimal wayBillQuantity;
}
