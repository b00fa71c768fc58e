/*
 * MyBatis-Plus entity for a single drawing row in dc_draw_info. It ties the drawing to a drawing
 * group through drwgrpId and drwgrpCode, and stores organization and project codes and names next
 * to their ids. Lombok @Data generates the accessors, and no field is excluded with exist = false.
 * DcDrwgrpInfoEntity carries these rows in a non-column list.
 */
package com.lorlalio.business.dc.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

@Data
@TableName("dc_draw_info")
public class DcDrawInfoEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String drwgrpCode;
    private String drwgrpVsn;
    private String paperFlag;
    private Long createDeptId;
    private Long orgId;
    private String orgCode;
    private String orgName;
    private Long parentOrgId;
    private String parentOrgCode;
    private String parentOrgName;
    private Long projectId;
    private String projectCode;
    private String projectName;
    private Long drwgrpId;
    private String printStatus;
    private String drawType;
    private String drawSts;
    private Integer drawSource;

    private String drawCode;
    private String drawName;
    private String drwgrpName;
    private String checkState;
    private Long projectDepartmentId;
}
