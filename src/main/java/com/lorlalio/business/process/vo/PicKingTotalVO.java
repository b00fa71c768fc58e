/*
 * One summarized material line of a picking bill, tied back by pickingId and contractId, carrying
 * the material's name, spec, brand and unit with its picked-out, exited, actual-out and total-out
 * quantities.
 */
package com.lorlalio.business.process.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

import java.math.BigDecimal;

@Data
public class PicKingTotalVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long pickingId;

    private Long contractId;

    private Long classifyCondition;

    private String materialName;

    private String materialSpec;

    private String brand;

    private Long materialUnitId;

    private String materialUnitName;

    private BigDecimal pickOutNum;

    private BigDecimal exitNum;

    private BigDecimal actualOutNum;

    private BigDecimal totalOutNum;

    private String memo;
}
