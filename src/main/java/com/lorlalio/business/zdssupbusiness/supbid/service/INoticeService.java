package com.lorlalio.business.zdssupbusiness.supbid.service;

import com.lorlalio.business.zdssupbusiness.supbid.bean.NoticeEntity;
import com.lorlalio.business.zdssupbusiness.supbid.vo.NoticeVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import javax.servlet.http.HttpServletRequest;

public interface INoticeService extends IBaseService<NoticeEntity> {

    /**
     * Saves the caller's quote on notice noticeVO.id: its sign-up (the first of noticeVO.signList)
     * takes the amounts and becomes quoted, and the quote is kept as the caller's latest offer of
     * the round. Answers the notice as the caller sees it.
     */
    NoticeVO saveOrUpdate(NoticeVO noticeVO, HttpServletRequest request);

    /** The notice with its files and the caller's own sign-up. */
    NoticeVO queryDetails(Long id);

    /** As queryDetails, with the caller's rank among the latest offers of the round. */
    NoticeVO queryBiddingDetail(Long id);
}
