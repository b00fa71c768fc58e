/*
 * Holds monthRentMny and monthRentTaxMny for one subjectId; RentCalculateVO collects these in
 * monthList, and equality covers BaseVO's fields too.
 */
package com.lorlalio.business.pro.rmat.vo;

import java.math.BigDecimal;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class RentCalculateMonthVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private BigDecimal monthRentMny;

    private BigDecimal monthRentTaxMny;

    private Long subjectId;
}
