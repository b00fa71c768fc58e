/*
 * Maps an out-store bill to ejc_promaterial_out_store through MyBatis-Plus. Its header columns are
 * bound by @TableField. The supplier signature fields have no @TableField, so MyBatis-Plus maps
 * them by its default naming rather than by an explicit column. The entity implements SupSigned,
 * which lets OutStoreServiceImpl.updateBillSupSignSyncInfo pass it to SupSignInfo's signOn and
 * then save it. The base entity supplies the id that this service hands to SupSignInfo and saves
 * back under.
 */
package com.lorlalio.business.promaterial.out.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.business.promaterial.utils.SupSigned;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 领料出库: an issue of materials to a department of a project; its rows are in
 * ejc_promaterial_out_store_sub.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_promaterial_out_store")
public class OutStoreEntity extends BaseEntity implements SupSigned {
    private static final long serialVersionUID = 1L;

    @TableField("bill_code")
    private String billCode;

    @TableField("bill_state")
    private Integer billState;

    @TableField("org_id")
    private Long orgId;

    @TableField("parent_org_id")
    private Long parentOrgId;

    @TableField("project_id")
    private Long projectId;

    @TableField("project_code")
    private String projectCode;

    @TableField("project_name")
    private String projectName;

    @TableField("dept_id")
    private Long deptId;

    @TableField("dept_code")
    private String deptCode;

    @TableField("dept_name")
    private String deptName;

    @TableField("approve_time")
    private Date approveTime;

    @TableField("already_out_num")
    private BigDecimal alreadyOutNum;

    /** 供方签字：签字状态（1 已签字）、签字人与签字时间 */
    private Integer signStatus;

    private Date supOperateTime;

    private String supOperatorName;

    private String supOperatorPhone;

    private String supOperatorUserCode;
}
