/*
 * A Lombok data object holding one material's rent period, quantity and type codes together with a
 * daily and a monthly contract record object.
 */
package com.lorlalio.business.outrmat.calculate.vo;

import java.math.BigDecimal;
import java.util.Date;

import com.lorlalio.business.outrmat.contract.vo.OutRmatContractRecordDailyRentVO;
import com.lorlalio.business.outrmat.contract.vo.OutRmatContractRecordMonthRentVO;
import com.lorlalio.framework.skeleton.template.BaseVO;

import com.fasterxml.jackson.annotation.JsonFormat;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class OutRmatCalculateCacheVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Integer contractType;

    /**
     * dailyRecord and monthRecord are whole VO objects rather than ids, so both travel with this
     * object when it is serialised.
     */
    private OutRmatContractRecordDailyRentVO dailyRecord;

    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date endDate;

    private Long materialId;

    private Integer materialState;

    private OutRmatContractRecordMonthRentVO monthRecord;

    private BigDecimal num;

    private String parameterId;

    private String rentType;

    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date startDate;
}
