/*
 * Transfer object for one warning item of a project's work list tree. It holds tree links
 * (parentId, innerCode, shadowId), plan, bid, actual and completion dates, and integer start and
 * end yellow and red values.
 */
package com.lorlalio.business.earlier.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import java.math.BigDecimal;
import java.util.Date;
import lombok.Data;

@Data
public class EarlierWarnVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long projectId;

    private Long pid;

    private Long orgId;

    private String name;

    private String code;

    private String memo;

    private Long parentId;

    private String innerCode;

    private Integer enabled;

    private Integer billType;

    private String remarks;

    private Long oldListId;

    private Long oldProjectWorkListId;

    private Date planStartTime;

    private Date planEndTime;

    private Date bidStartTime;

    private Date actualEndTime;

    private Date completeTime;

    /**
     * A BigDecimal keeps the rate as an exact decimal, so a value such as 0.35 is held without
     * floating-point rounding.
     */
    private BigDecimal completeRate;

    private String shadowId;

    private Integer startYellow;

    private Integer startRed;

    private Integer endYellow;

    private Integer endRed;
}
