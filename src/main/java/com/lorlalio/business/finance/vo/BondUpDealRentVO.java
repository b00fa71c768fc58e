/*
 * Combines one upward bond's header, status, type, dates, employee, paid and returned amounts with
 * the list of its handling records for a detail view.
 */
package com.lorlalio.business.finance.vo;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * 保证金（上浮）详情：保证金本身及其办理记录
 */
@Data
public class BondUpDealRentVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private String bondStatus;

    private String bondType;

    /**
     * Day-only in GMT+8, like endDate, so JSON drops the time of day.
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date beginDate;

    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date endDate;

    private Long employeeId;

    private String employeeName;

    private BigDecimal payMny;

    private BigDecimal backMny;

    /**
     * Kept to the second in GMT+8, unlike the day-only begin and end dates.
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date dealTime;

    /**
     * Elements are BondUpDealVO; the list is null until a caller sets it.
     */
    private List<BondUpDealVO> dealRecord;
}
