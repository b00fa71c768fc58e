/*
 * Maps one line of a check bill in ejc_prormat_check_detail, linked to its head by checkId, to a
 * delivery and its line by deliveryId and deliveryDetailId, and to a contract line by
 * contractDetailId, with the material's code, name, type, spec and unit stored beside their ids.
 */
package com.lorlalio.business.pro.rmat.bean;

import java.math.BigDecimal;
import java.util.Date;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

@Data
@TableName("ejc_prormat_check_detail")
public class CheckDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * checkNumsSum and deliverNumsSum are BigDecimal, so compare them with compareTo; equals also
     * weighs scale, which makes 1.0 and 1.00 differ.
     */
    private BigDecimal checkNumsSum;

    private Long deliveryDetailId;

    private String materialName;

    private String passMuster;

    private Date rmatDate;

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

    private Long contractDetailId;

    private BigDecimal deliverNumsSum;
}
