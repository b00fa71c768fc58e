/*
 * Maps a row of table ejc_tender_requirement_submit_file, which ties one stored file, by fileId,
 * to a requirement submission through sourceId and sourceMainId.
 */
package com.lorlalio.business.zdstender.requirement.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_tender_requirement_submit_file")
public class RequirementSubmitFileEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;
    private Long sourceId;
    private Long sourceMainId;
    private Long fileId;
}
