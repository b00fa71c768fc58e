/*
 * One line of an acceptance check: the material's identity, type, unit, spec and quantity, linked
 * to its delivery and check bills. Lombok @Data compares only these declared fields, not the
 * inherited ones.
 */
package com.lorlalio.business.pro.rmat.vo;

import java.math.BigDecimal;
import java.util.Date;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

@Data
public class CheckDetailVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private BigDecimal checkNumsSum;

    private Long deliveryDetailId;

    private String materialName;

    private String passMuster;

    private Date rmatDate;

    /**
     * Kept as a BigDecimal, while transScaleSecond is a free string that nothing here checks
     * against it.
     */
    private BigDecimal transScale;

    private String transScaleSecond;

    private Long deliveryId;

    /** 验收单 */
    private Long checkId;

    private Long materialId;

    private String materialCode;

    private Long materialTypeId;

    private String materialTypeName;

    private String spec;

    private Long unitId;

    private String unitName;

    /** 计租方式：0 日租、1 月租、2 工程量租 */
    private String rentCalculationType;
}
