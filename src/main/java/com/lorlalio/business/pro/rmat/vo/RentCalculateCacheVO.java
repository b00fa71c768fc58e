/*
 * Holds one contract detail line's rent inputs: the material and its state, the quantity in num,
 * the rent type, parameterId and a start-to-end date span, with a daily and a month record
 * attached. Lombok supplies the accessors, and equality includes BaseVO's fields.
 */
package com.lorlalio.business.pro.rmat.vo;

import java.math.BigDecimal;
import java.util.Date;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class RentCalculateCacheVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long contractDetailId;

    private Integer contractType;

    private RecordDailyRentVO dailyRecord;

    private Date endDate;

    private Long materialId;

    private Integer materialState;

    private RecordMonthRentVO monthRecord;

    private BigDecimal num;

    private String parameterId;

    private String rentType;

    private Date startDate;
}
