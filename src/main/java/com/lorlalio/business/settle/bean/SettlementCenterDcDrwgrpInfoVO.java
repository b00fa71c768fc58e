/*
 * Carries one drawing package to and from the settlement centre through
 * ISettlementCenterDcDrwgrpInfoApi's saveOrUpdate call. Fields are bound from and to JSON by name.
 */
package com.lorlalio.business.settle.bean;

import com.lorlalio.framework.skeleton.template.BaseVO;
import java.util.Date;
import lombok.Data;

@Data
public class SettlementCenterDcDrwgrpInfoVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long dcDrwgrpInfoId;
    private String sourceUnitid;
    private Date firstNodeTime;
    private String flowState;
    private String flowStateName;
    /**
     * A primitive int, unlike the boxed fields around it, so it cannot be null and reads as 0 when
     * the JSON leaves it out.
     */
    private int whetherUpgrade;
    private String majorId;

    private Date drawArriveDate;
    private String drwgrpVsn;
    private String sourceUnitname;
    private Long orgId;
    private String orgCode;
    private String orgName;
    private Long parentOrgId;
    private String parentOrgCode;
    private String parentOrgName;
    private Long projectId;
    private String projectCode;
    private String projectName;
    private String dcDrwgrpInfoCode;
    private String dcDrwgrpInfoName;
    private Long systemId;
    private String settlementCenterMajorName;
}
