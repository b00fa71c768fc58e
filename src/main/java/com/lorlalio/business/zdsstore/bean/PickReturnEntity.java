/*
 * Maps a pick-return bill header to ejc_store_pick_return for one store, project and contract. Its
 * rows are loaded into pickReturnDetailList through pickReturnDetailService, matched on returnId.
 * sourceType, sourceId and sourceSystemId record where a bill synced from the supplier's side came
 * from. confirmStatus and signStatus track that side's answer.
 */
package com.lorlalio.business.zdsstore.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;
import java.util.List;
import lombok.Data;

/**
 * 退库单（领料退库，与供方平台互推；不建表：其服务没有调用方）。
 */
@Data
@TableName("ejc_store_pick_return")
public class PickReturnEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private Integer billState;

    private Long contractId;

    private Long projectId;

    private String projectName;

    private Long orgId;

    private String orgName;

    /** 供方（领料单位）的组织 id：推送按此找对方系统 */
    private Long subOrgId;

    private Long storeId;

    private String storeName;

    private String proportionFlag;

    private String relationFlag;

    /** ProsubSignStatusEnum 待确认、已确认、已驳回 */
    private Integer confirmStatus;

    private Integer signStatus;

    /** ProsubSignStatusEnum 自制、供方申请 */
    private Integer sourceType;

    /** 对方系统的单据 id */
    private Long sourceId;

    private String sourceSystemId;

    /**
     * Not a column. It is filled from the detail rows whose returnId equals this bill's id.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "pickReturnDetailService", pidName = "returnId")
    private List<PickReturnDetailEntity> pickReturnDetailList;
}
