/*
 * Maps a material row of ejc_rmat_transfer_detail. With @Data alone, equals and hashCode use only
 * these fields, not the BaseEntity ones.
 */
package com.lorlalio.business.rmat.bean;

import java.math.BigDecimal;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

/**
 * A material row of a transfer: the quantity allotted in, in book, real and scale terms.
 */
@Data
@TableName("ejc_rmat_transfer_detail")
public class TransferDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * The parent transfer id. TransferEntity names pid as the parent key of its detailList.
     */
    private Long pid;
    private Long materialTypeId;
    private String materialTypeName;
    private Long materialId;
    private String materialCode;
    private String materialName;
    private Long materialSourceId;
    private String spec;
    private Long unitId;
    private String unitName;
    private BigDecimal num;
    private Long realUnitId;
    private String realUnitName;
    private BigDecimal realNum;
    private BigDecimal realTransScale;
    /**
     * The quantity allotted in, stored apart from num and realNum.
     */
    private BigDecimal allotInNum;
}
