/*
 * Notice of a project as seen by suppliers. It holds the bill state, a system id, the transaction
 * and deadline dates, and lists of notice files, sign-ups, attachments, win-bid details and
 * winners, plus its own Long id.
 */
package com.lorlalio.business.zdstender.talk.vo;

import java.util.List;
import java.util.Date;
import com.lorlalio.foundation.file.vo.AttachmentVO;

import java.io.Serializable;

import lombok.Data;

@Data
public class SupNoticeProjectVO implements Serializable {

    private static final long serialVersionUID = 1L;
    private Integer billState;
    private String systemId;
    private List<SupNoticeFileVO> noticeFileList;
    private List<SupSignVO> signList;
    private List<AttachmentVO> attachmentList;
    private Date transactionDate;
    private Date deadlineDate;
    private List<SupNoticeWinbidDetailVO> winbidDetailList;
    private List<SupNoticeWinbidVO> winbidList;
    private Long id;
}
