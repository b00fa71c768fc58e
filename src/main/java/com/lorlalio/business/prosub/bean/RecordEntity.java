/*
 * Maps one row of ejc_prosub_record, which holds a change version and the contract and change ids
 * the record belongs to. It also carries four child lists that are not columns of this table. Each
 * @SubEntity names the service bean for its child rows and the child column, recordId, that holds
 * this record's id.
 */
package com.lorlalio.business.prosub.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_prosub_record")
public class RecordEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("change_version")
    private Integer changeVersion;

    @TableField("contract_id")
    private Long contractId;

    /**
     * exist = false keeps this list, and the three lists below it, out of the SQL generated for
     * ejc_prosub_record.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "recordDetailService", pidName = "recordId")
    private List<RecordDetailEntity> detailList;

    @TableField(exist = false)
    @SubEntity(serviceName = "recordClauseService", pidName = "recordId")
    private List<RecordClauseEntity> clauseList;

    @TableField(exist = false)
    @SubEntity(serviceName = "recordOtherCostService", pidName = "recordId")
    private List<RecordOtherCostEntity> otherCostList;

    @TableField(exist = false)
    @SubEntity(serviceName = "recordPaymentService", pidName = "recordId")
    private List<RecordPaymentEntity> paymentList;

    @TableField("change_id")
    private Long changeId;
}
