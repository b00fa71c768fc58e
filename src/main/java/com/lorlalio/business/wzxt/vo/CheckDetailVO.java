/*
 * Page row returned by the picking-out detail quantity query, giving a material's checked,
 * already-out and remaining numbers as BigDecimal, along with its check bill id.
 */
package com.lorlalio.business.wzxt.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import java.math.BigDecimal;
import lombok.Data;

@Data
public class CheckDetailVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long checkId;
    private Long materialId;
    private String materialName;
    private String materialSpec;
    private String unit;
    private BigDecimal checkNums;
    private BigDecimal outNums;
    private BigDecimal surplusNums;
}
