/*
 * Maps an out store header with bill code, push flag, states and creator, and keeps its lines in
 * outStoreSubList, which is not a column.
 */
package com.lorlalio.business.zdssupbusiness.material.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

/**
 * A row of ejc_supbusiness_out_store, the zds suppliers' side (ejc-zdssupbusiness-web).
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_supbusiness_out_store")
public class SupOutStoreEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("bill_code")
    private String billCode;

    /**
     * billPushFlag is a String while billState and signStatus are Integer.
     */
    @TableField("bill_push_flag")
    private String billPushFlag;

    @TableField("bill_state")
    private Integer billState;

    @TableField("create_user_id")
    private Long createUserId;

    /**
     * SubEntity passes pid, the field SupOutStoreSubEntity declares. OutRecordEntity's list uses
     * outStoreId instead.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "supOutStoreSubService", pidName = "pid")
    private List<SupOutStoreSubEntity> outStoreSubList;

    @TableField("sign_status")
    private Integer signStatus;
}
