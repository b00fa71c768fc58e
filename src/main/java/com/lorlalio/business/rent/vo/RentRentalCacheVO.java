package com.lorlalio.business.rent.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import java.util.Date;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * The values of RentRentalCache that its callers send and read.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RentRentalCacheVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Integer rentType;

    private Long parameterId;

    private Date startDate;

    private String parameterType;

    private Date endDate;

    private Integer contractType;

    private RentDayRecordVO rentDayRecord;

    private RentMonthRecordVO rentMonthRecord;

    private RentQuantitiesRecordVO rentQuantitiesRecord;

    private Integer equipmentState;

    private Long equipmentId;
}
