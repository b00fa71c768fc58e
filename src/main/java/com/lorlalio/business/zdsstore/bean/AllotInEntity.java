/*
 * Maps a transfer-in bill to ejc_store_allot_in. Its detail rows are loaded by the framework's
 * SubEntity mechanism through allotInDetailService, matched on each detail's allocatId.
 */
package com.lorlalio.business.zdsstore.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;
import java.util.Date;
import java.util.List;
import lombok.Data;

/**
 * 调拨入库单：审批通过后各明细物资收入其调入仓库（明细的 detailStoreId）。
 */
@Data
@TableName("ejc_store_allot_in")
public class AllotInEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private Integer billState;

    private Long projectId;

    private String projectName;

    private Long orgId;

    private String orgName;

    /** 收料状态：AllocationState 的编码 */
    private Integer receiveState;

    private Date effectDate;

    private Long approveUserId;

    private String approveUserName;

    /**
     * Not a column. The rows are linked by the allocatId stored on each detail, so saving this
     * list alone writes no link.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "allotInDetailService", pidName = "allocatId")
    private List<AllotInDetailEntity> allotInDetailList;
}
