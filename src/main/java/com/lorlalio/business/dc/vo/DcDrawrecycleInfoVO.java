/*
 * Drawing recycle bill: recycle code, date and user, recycle status with its display text, the
 * drawing package and issuer, the organisation and project, and two child lists.
 */
package com.lorlalio.business.dc.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import com.lorlalio.business.dc.bean.DcDrawrecycleDrawinfoEntity;
import com.lorlalio.business.dc.bean.DcDrawrecycleDrwgrpinfoEntity;
import java.util.Date;
import java.util.List;
import lombok.Data;

@Data
public class DcDrawrecycleInfoVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    /**
     * Display text beside the recycleSts code; this class sets neither from the other.
     */
    private String recycleStsCn;
    private String recycleSts;

    private String recycleCode;
    private Date recycleDate;
    private String recycleUserCode;
    private String recycleUserName;
    private Long drwgrpId;
    private Long createDeptId;
    /**
     * Package-level and drawing-level lines are kept in separate lists, both as entity types.
     */
    private List<DcDrawrecycleDrwgrpinfoEntity> dcDrawrecycleDrwgrpinfoList;
    private List<DcDrawrecycleDrawinfoEntity> dcDrawrecycleDrawinfoList;
    private String drwgrpCode;
    private String drwgrpName;
    private String drwgrpVsn;
    private String issueUserName;
    private Long orgId;
    private String orgCode;
    private String orgName;
    private Long parentOrgId;
    private String parentOrgCode;
    private String parentOrgName;
    private Long projectId;
    private String projectName;
}
