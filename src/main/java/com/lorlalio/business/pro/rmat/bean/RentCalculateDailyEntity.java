/*
 * Maps one daily rent line of ejc_prormat_rent_calculate_daily, linked to its RentCalculateEntity
 * by rentId and to a contract line by contractDetailId. It holds the material with its type, spec
 * and unit, a count, a start and end date, unit and stop prices with and without tax, the tax
 * rate, the day's rent amount, tax and taxed amount, and the subject and wbs ids, codes and names.
 */
package com.lorlalio.business.pro.rmat.bean;

import java.math.BigDecimal;
import java.util.Date;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

@Data
@TableName("ejc_prormat_rent_calculate_daily")
public class RentCalculateDailyEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * Money fields are BigDecimal; compare them with compareTo, since equals also weighs scale and
     * so treats 5.0 and 5.00 as different.
     */
    private BigDecimal dailyRentMny;

    private BigDecimal dailyRentTaxMny;

    private BigDecimal dailyTax;

    private Long materialId;

    private BigDecimal num;

    private Integer rentDayDate;

    private BigDecimal stopUnitPrice;

    private BigDecimal stopUnitTaxPrice;

    private String subjectCode;

    private Long subjectId;

    private String subjectName;

    private BigDecimal unitPrice;

    private BigDecimal unitTaxPrice;

    private String wbsCode;

    private Long wbsId;

    private String wbsName;

    private Long contractDetailId;

    private Date endDate;

    private String materialCode;

    private String materialName;

    private Long materialTypeId;

    private String materialTypeName;

    private Long sourceId;

    private String spec;

    private Date startDate;

    private BigDecimal taxRate;

    private Long unitId;

    private String unitName;

    private String useStatus;

    private Long rentId;
}
