/*
 * Report row filled by the purchase contract service's equipment and monthly reports, and returned
 * as lists by EquipmentContractApi.
 */
package com.lorlalio.business.equipment.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

import java.math.BigDecimal;

@Data
public class EquipmentReportVo extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String finishMonth;

    private BigDecimal mny;

    private BigDecimal settleMny;

    private BigDecimal num;
}
