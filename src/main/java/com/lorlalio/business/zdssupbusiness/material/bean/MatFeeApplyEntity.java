/*
 * Maps one fee apply row to MyBatis-Plus columns and holds two child lists, detail rows and file
 * rows, that are not columns; Lombok's @Data writes the accessors, equals and hashCode, and
 * callSuper = true brings BaseEntity's fields into equality.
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
 * A row of ejc_supbusiness_mat_fee_apply, the zds suppliers' side (ejc-zdssupbusiness-web).
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_supbusiness_mat_fee_apply")
public class MatFeeApplyEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("bill_code")
    private String billCode;

    @TableField("bill_state")
    private Integer billState;

    @TableField("contract_id")
    private Long contractId;

    /**
     * exist = false keeps MyBatis-Plus from reading or writing this list as a column; SubEntity
     * names the child service and the child field, applyId, as plain strings the compiler does not
     * check, so a rename must change them too.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "matFeeApplyDetailService", pidName = "applyId")
    private List<MatFeeApplyDetailEntity> detailList;

    @TableField(exist = false)
    @SubEntity(serviceName = "matFeeApplyFileDetailService", pidName = "applyId")
    private List<MatFeeApplyFileDetailEntity> fileList;

    @TableField("receive_status")
    private Integer receiveStatus;

    @TableField("source_id")
    private Long sourceId;

    @TableField("system_id")
    private String systemId;
}
