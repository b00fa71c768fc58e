/*
 * Maps one line of a restitute bill to table ejc_prormat_restitute_detail, holding three
 * quantities for each material: fullNum, maintainNum and scrapNum.
 */
package com.lorlalio.business.supbusiness.prormat.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

@Data
@TableName("ejc_prormat_restitute_detail")
public class RestituteDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long restituteId;
    private Long contractDetailId;
    private Long materialId;
    private String materialName;
    private String materialCode;
    private Long materialTypeId;
    private String materialTypeName;
    private String spec;
    private Long unitId;
    private String unitName;
    /**
     * The three quantities are separate columns, and nothing here sums them or checks them against
     * one another.
     */
    private BigDecimal fullNum;
    private BigDecimal maintainNum;
    private BigDecimal scrapNum;
    private String rentCalculationType;
    private Date date;
    private String memo;
}
