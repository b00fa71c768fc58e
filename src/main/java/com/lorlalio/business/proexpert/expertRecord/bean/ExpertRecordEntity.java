/*
 * Maps a record row to ejc_proexpert_expert_record, tied to an expert by expertId and carrying a
 * code.
 */
package com.lorlalio.business.proexpert.expertRecord.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 专家履历: a record of an expert's history (applications, changes, handlings).
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_proexpert_expert_record")
public class ExpertRecordEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;
    /**
     * expertId is a Long, the same type as expertId on the change and handle entities.
     */
    @TableField("expert_id")
    private Long expertId;

    @TableField("code")
    private String code;

}
