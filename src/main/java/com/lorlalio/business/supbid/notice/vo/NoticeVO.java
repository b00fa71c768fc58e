/*
 * Carries a bid notice with its files; @Data supplies accessors, equality and toString.
 */
package com.lorlalio.business.supbid.notice.vo;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.lorlalio.framework.skeleton.template.BaseVO;
import java.util.Date;
import java.util.List;
import lombok.Data;

/**
 * 招标公告.
 */
@Data
public class NoticeVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long sourceId;

    private String noticeCode;

    private String noticeName;

    private String projectName;

    /**
     * Read and written as yyyy-MM-dd HH:mm:ss in GMT+8, whatever the server's own zone is.
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date endTime;

    private String content;

    private Integer bidState;

    private List<FileVO> fileList;
}
