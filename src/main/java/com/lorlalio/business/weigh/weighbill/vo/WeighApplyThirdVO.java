package com.lorlalio.business.weigh.weighbill.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A weighing application (a car bringing a material of a supplier) pushed to a weighbridge platform;
 * platformCode and the two interfaces come from the project's binding.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class WeighApplyThirdVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long projectId;
    private String platformCode;
    private String weighApplyInterface;
    private String weighQrcodeStatusInterface;
    private String otherId;
    private Long supplierId;
    private String supplierName;
    private Long materialId;
    private String materialName;
    private String spec;
    private String unit;
    private BigDecimal materialAmount;
    private String carNumber;
}
