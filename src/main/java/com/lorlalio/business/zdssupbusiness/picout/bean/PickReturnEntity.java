/*
 * Maps a pick return header to ejc_supbusiness_pick_return. It holds the source ids sent by the
 * pushing side and Integer codes for bill, confirm and sign state. Its lines are attached through
 * a sub-entity list.
 */
package com.lorlalio.business.zdssupbusiness.picout.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

/**
 * A row of ejc_supbusiness_pick_return, the zds suppliers' side (ejc-zdssupbusiness-web).
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_supbusiness_pick_return")
public class PickReturnEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("bill_code")
    private String billCode;

    @TableField("bill_state")
    private Integer billState;

    @TableField("confirm_status")
    private Integer confirmStatus;

    @TableField("contract_id")
    private Long contractId;

    @TableField("org_id")
    private Long orgId;

    /**
     * exist = false keeps the list out of the header's columns. serviceName names the bean of
     * PickReturnDetailServiceImpl, and pidName pid is the detail column that points back to this
     * header.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "pickReturnDetailService", pidName = "pid")
    private List<PickReturnDetailEntity> pickReturnDetailList;

    @TableField("sign_status")
    private Integer signStatus;

    /**
     * sourceId is a String here but a Long on RecordReturnEntity. PickReturnController passes the
     * request's sourceId parameter to getBySourceId unchanged.
     */
    @TableField("source_id")
    private String sourceId;

    @TableField("source_system_id")
    private String sourceSystemId;

    @TableField("source_type")
    private Integer sourceType;

    @TableField("sup_org_id")
    private Long supOrgId;
}
