/*
 * Maps a 交底 row to ejc_costinspection_disclosure; beyond BaseEntity's fields it adds only applyId,
 * which links it to a DisclosureApplyEntity.
 */
package com.lorlalio.business.costinspection.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

/**
 * 交底：applyId is the disclosure apply it uses.
 */
@Data
@TableName("ejc_costinspection_disclosure")
public class DisclosureEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long applyId;
}
