/*
 * A MyBatis-Plus entity for ejc_prormat_rent_calculate_num, holding the untaxed and taxed numRent
 * amounts under a rentId, split by subject and wbs fields.
 */
package com.lorlalio.business.pro.rmat.bean;

import java.math.BigDecimal;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

@Data
@TableName("ejc_prormat_rent_calculate_num")
public class RentCalculateNumEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private BigDecimal numRentMny;

    private BigDecimal numRentTaxMny;

    private Long rentId;

    private String subjectCode;

    private Long subjectId;

    private String subjectName;

    private String wbsCode;

    private Long wbsId;

    private String wbsName;
}
