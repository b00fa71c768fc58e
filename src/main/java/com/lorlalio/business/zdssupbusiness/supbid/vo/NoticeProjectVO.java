/*
 * Extends NoticeVO with the two lists the project side sends besides the notice itself: its
 * attachments and the awarded lines.
 */
package com.lorlalio.business.zdssupbusiness.supbid.vo;

import com.lorlalio.foundation.file.vo.AttachmentVO;

import java.util.ArrayList;
import java.util.List;

/**
 * What the project side pushes: a notice, added suppliers or the award, with the notice attachments.
 */
public class NoticeProjectVO extends NoticeVO {

    private static final long serialVersionUID = 1L;

    /**
     * Both lists start empty, so a getter returns null only after a setter was passed null.
     */
    private List<AttachmentVO> attachmentList = new ArrayList<>();

    private List<NoticeWinbidDetailVO> winbidDetailList = new ArrayList<>();

    public List<AttachmentVO> getAttachmentList() {
        return attachmentList;
    }

    public void setAttachmentList(List<AttachmentVO> attachmentList) {
        this.attachmentList = attachmentList;
    }

    public List<NoticeWinbidDetailVO> getWinbidDetailList() {
        return winbidDetailList;
    }

    public void setWinbidDetailList(List<NoticeWinbidDetailVO> winbidDetailList) {
        this.winbidDetailList = winbidDetailList;
    }
}
