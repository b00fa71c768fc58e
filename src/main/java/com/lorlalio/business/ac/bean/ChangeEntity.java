/*
 * Maps four contract-file columns by explicit @TableField names; with callSuper = true, equals and
 * hashCode also compare the fields inherited from BaseEntity.
 */
package com.lorlalio.business.ac.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A row of ejc_proequipment_ac_change, with the columns its callers read and write.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_proequipment_ac_change")
public class ChangeEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * File id and file path are separate columns that nothing here keeps in step, and the
     * highlight pair below works the same way.
     */
    @TableField("contract_file_id")
    private Long contractFileId;

    @TableField("contract_file_highlight_id")
    private Long contractFileHighlightId;

    @TableField("contract_file_path")
    private String contractFilePath;

    @TableField("contract_file_highlight_path")
    private String contractFileHighlightPath;
}
