/*
 * Request body for adding records in batch: one event type and content shared by the batch, plus
 * unit records and indicator sub-entries, all checked by Bean Validation.
 */
package com.lorlalio.business.dxcheck.model.vo;

import java.util.List;

import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@NoArgsConstructor
@AllArgsConstructor
@Data
@Builder
public class RecordBatchAddVo {

    /**
     * 考评事件类型
     */
    @NotEmpty(message="考评事件类型不能为空")
    private String assessmentEventType;

    /**
     * 考核内容
     */
    @NotEmpty(message="考核内容不能为空")
    private String assessmentContent;

    /**
     * NotNull still accepts an empty list, unlike the NotEmpty checks on the strings above.
     */
    @NotNull(message="考核单位不能为空")
    private List<RecordAddVo> recordInfos;

    @NotNull(message="指标不能为空")
    private List<RecordAddVo.RecordSubAddVo> recordSubEntityList;
}
