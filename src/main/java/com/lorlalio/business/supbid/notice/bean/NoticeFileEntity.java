/*
 * Maps a row of ejc_supbid_notice_file. A file belongs to its notice through sourceId, the
 * notice's id in the tender service, not through the notice's local primary key; delFile selects
 * rows by sourceId together with fileName.
 */
package com.lorlalio.business.supbid.notice.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Getter;
import lombok.Setter;

/**
 * 招标文件: a file of a notice.
 */
@Getter
@Setter
@TableName("ejc_supbid_notice_file")
public class NoticeFileEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("source_id")
    private Long sourceId;

    @TableField("file_name")
    private String fileName;

    @TableField("file_path")
    private String filePath;
}
