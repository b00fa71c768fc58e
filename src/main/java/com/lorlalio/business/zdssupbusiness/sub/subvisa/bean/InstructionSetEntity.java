/*
 * Maps one instruction set row of ejc_supbusiness_sub_visa_instruction_set with its status, source
 * id and supplier id. Its detail lines are a child list tied by @SubEntity to
 * instructionSetDetailService through instructionSetId.
 */
package com.lorlalio.business.zdssupbusiness.sub.subvisa.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

/**
 * A row of ejc_supbusiness_sub_visa_instruction_set, the zds suppliers' side (ejc-zdssupbusiness-web).
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_supbusiness_sub_visa_instruction_set")
public class InstructionSetEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField(exist = false)
    @SubEntity(serviceName = "instructionSetDetailService", pidName = "instructionSetId")
    private List<InstructionSetDetailEntity> detailList;

    /**
     * When a signature change is rejected, SignatureChangeServiceImpl.syncBill asks
     * instructionSetService to set a set's status to InstructionStatusEnum.引用中.
     */
    @TableField("instruction_set_status")
    private Integer instructionSetStatus;

    @TableField("source_id")
    private Long sourceId;

    @TableField("supplier_id")
    private Long supplierId;
}
