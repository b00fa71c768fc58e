package com.lorlalio.business.rent.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import java.util.Date;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * The values of RentParameterDetail that its callers send and read.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RentParameterDetailVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String sourceType;

    private Date operationDate;

    private Integer equipmentState;

    private Long sourceId;

    private Long parameterId;
}
