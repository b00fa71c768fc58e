/*
 * Row of ejc_bid_library_upload_file: a bill with a state and an organisation that names a
 * platform by both id and name, and carries a file count.
 */
package com.lorlalio.business.lock.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

/**
 * 诚信库资料上传：终审后平台（platformId）的资料数加上 fileNum
 */
@Data
@TableName("ejc_bid_library_upload_file")
public class LibraryUploadFileEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private Integer billState;

    private Long orgId;

    private Long platformId;

    private String platformName;

    /**
     * An Integer, so it is null when no count was set.
     */
    private Integer fileNum;
}
