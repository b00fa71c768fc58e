package com.lorlalio.business.weigh.weighbill.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A weighing pushed by a weighbridge system; pmId: "CL&<delivery detail id>" or "HNT&<id>";
 * grossTime, tareTime: milliseconds since the epoch.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class PushWeighbillVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String pmId;
    private String thirdWeighId;
    private String sourceSystem;
    private String weightCode;
    private String weightUnit;
    private BigDecimal grossWeight;
    private BigDecimal tareWeight;
    private BigDecimal netWeight;
    private Long grossTime;
    private Long tareTime;
    private List<WeighbillImgsVO> weighImgs;
}
