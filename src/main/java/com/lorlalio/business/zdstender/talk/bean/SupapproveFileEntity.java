/*
 * Maps table ejc_tender_supapprove_file, a file tied to its parent by mid. It keeps a Long fileId,
 * a text originFileId, the file name and the upload time.
 */
package com.lorlalio.business.zdstender.talk.bean;

import java.util.Date;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_tender_supapprove_file")
public class SupapproveFileEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;
    private Long mid;
    private Long fileId;
    private String originFileId;
    private String fileName;
    private Date uploadTime;
}
