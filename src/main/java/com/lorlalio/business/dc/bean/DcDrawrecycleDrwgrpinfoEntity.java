/*
 * MyBatis-Plus entity for dc_drawrecycle_drwgrpinfo, one group line of a drawing recycle. It
 * records the receiver returning copies, the count, the order, and organization copies.
 */
package com.lorlalio.business.dc.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

@Data
@TableName("dc_drawrecycle_drwgrpinfo")
public class DcDrawrecycleDrwgrpinfoEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long drawdistributeDrwgrpinfoId;
    private String drwgrpCode;
    private String drwgrpName;
    private String paperFlag;
    private Integer num;
    /**
     * Must stay named pid, the pidName given for these rows by the SubEntity annotation on
     * DcDrawrecycleInfoEntity.
     */
    private Long pid;
    private Integer orderNum;
    private String drwgrpVsn;
    private String receiveUserCode;
    private String receiveUserName;
    private Long createDeptId;
    private Long orgId;
    private String orgCode;
    private String orgName;
    private Long parentOrgId;
    private String parentOrgCode;
    private String parentOrgName;
    private String receiveDeptName;
}
