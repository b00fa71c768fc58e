/*
 * MyBatis-Plus entity for dc_drawrecycle_info, the header of a drawing recycle. It holds the
 * recycle code, status, date and user, the group recycled, and organization and project copies.
 * Two non-column lists carry its group lines and drawing lines; each is tagged with the service
 * bean that handles it and with pid, the field the children use to point back here.
 */
package com.lorlalio.business.dc.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import java.util.Date;
import java.util.List;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;
import com.baomidou.mybatisplus.annotation.TableField;
import lombok.Data;

@Data
@TableName("dc_drawrecycle_info")
public class DcDrawrecycleInfoEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String recycleCode;
    private String recycleSts;
    private Date recycleDate;
    private String recycleUserCode;
    private String recycleUserName;
    private Long drwgrpId;
    private Long createDeptId;
    /**
     * Group lines of this recycle. exist = false keeps this list out of the header table's SQL.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "dcDrawrecycleDrwgrpinfoService", pidName = "pid")
    private List<DcDrawrecycleDrwgrpinfoEntity> dcDrawrecycleDrwgrpinfoList;

    /**
     * Drawing lines of this recycle, annotated the same way as the group list but handled by a
     * different bean.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "dcDrawrecycleDrawinfoService", pidName = "pid")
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
