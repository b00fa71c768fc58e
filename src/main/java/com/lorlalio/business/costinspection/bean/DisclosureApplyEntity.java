/*
 * Maps a 交底申请 bill to ejc_costinspection_disclosure_apply: its code, state, organisation and
 * disclosureType, plus usedFlag. DisclosureEntity.applyId refers back to a bill of this kind.
 */
package com.lorlalio.business.costinspection.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

/**
 * 交底申请：usedFlag 2 when saved, 1 once an approved disclosure uses it.
 */
@Data
@TableName("ejc_costinspection_disclosure_apply")
public class DisclosureApplyEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private Integer billState;

    private Long orgId;

    private String disclosureType;

    private Integer usedFlag;
}
