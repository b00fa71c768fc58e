/*
 * Maps one line of a lose bill to table ejc_prormat_lose_detail, with loseNum, price, mny and a
 * date for each material.
 */
package com.lorlalio.business.supbusiness.prormat.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

@Data
@TableName("ejc_prormat_lose_detail")
public class LoseDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long loseId;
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
     * loseNum, price and mny are stored as given, and no product is computed here.
     */
    private BigDecimal loseNum;
    private BigDecimal price;
    private BigDecimal mny;
    private String rentCalculationType;
    private Date date;
    private String memo;
}
