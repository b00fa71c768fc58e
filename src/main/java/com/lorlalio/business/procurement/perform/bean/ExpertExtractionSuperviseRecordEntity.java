/*
 * Maps one row of ejc_procurement_expert_extraction_supervise_record through MyBatis-Plus. The row
 * holds content with its id, an abnormality description and a confirm flag against target and
 * parent ids. It uses the same seven columns and types as the supervise-change entity, with only
 * the table name differing. It holds no logic: getters return fields and setters overwrite them.
 */
package com.lorlalio.business.procurement.perform.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

@TableName("ejc_procurement_expert_extraction_supervise_record")
public class ExpertExtractionSuperviseRecordEntity extends BaseEntity {

    /**
     * Java serialization compares this value when reading an instance, so changing it rejects
     * instances written before.
     */
    private static final long serialVersionUID = 1L;

    @TableField(value = "target_main_id")
    private Long targetMainId;
    @TableField(value = "target_id")
    private Long targetId;
    @TableField(value = "abnormal_desc")
    private String abnormalDesc;
    /**
     * confirm_flag is an Integer with no range check; null, zero and other values are all stored
     * as given.
     */
    @TableField(value = "confirm_flag")
    private Integer confirmFlag;

    @TableField(value = "pid")
    private Long pid;

    @TableField(value = "content")
    private String content;

    /**
     * content_id is stored separately from content above. This class never resolves one from the
     * other, so the caller keeps them matched.
     */
    @TableField(value = "content_id")
    private Long contentId;

    public Long getTargetMainId() {
        return targetMainId;
    }

    public void setTargetMainId(Long targetMainId) {
        this.targetMainId = targetMainId;
    }

    public Long getTargetId() {
        return targetId;
    }

    public void setTargetId(Long targetId) {
        this.targetId = targetId;
    }

    public String getAbnormalDesc() {
        return abnormalDesc;
    }

    public void setAbnormalDesc(String abnormalDesc) {
        this.abnormalDesc = abnormalDesc;
    }

    public Integer getConfirmFlag() {
        return confirmFlag;
    }

    public void setConfirmFlag(Integer confirmFlag) {
        this.confirmFlag = confirmFlag;
    }

    public Long getPid() {
        return pid;
    }

    public void setPid(Long pid) {
        this.pid = pid;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Long getContentId() {
        return contentId;
    }

    public void setContentId(Long contentId) {
        this.contentId = contentId;
    }
}
