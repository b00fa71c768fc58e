package com.lorlalio.business.supbid.notice.service;

import com.lorlalio.business.supbid.notice.bean.NoticeEntity;
import com.lorlalio.business.supbid.notice.vo.FileVO;
import com.lorlalio.business.supbid.notice.vo.NoticeVO;
import com.lorlalio.business.supbid.notice.vo.SupOfferVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 * 招标公告: the notices the tender service pushes, found by their id there (sourceId).
 */
public interface INoticeService extends IBaseService<NoticeEntity> {

    /** Stores the notice, or updates the one of its sourceId. */
    CommonResponse<Boolean> save(NoticeVO vo);

    /** Stores the notice's files (fileList) under its sourceId; the notice must be there. */
    CommonResponse<Boolean> saveWj2(NoticeVO vo);

    /** Adds one file to the notice of its sourceId. */
    CommonResponse<Boolean> addFile2(FileVO fileVO);

    /** Deletes the notice's files of these names. */
    CommonResponse<String> delFile(Long sourceId, List<String> fileNames);

    /** Moves the notice's deadline to the VO's end time. */
    CommonResponse<Boolean> updateTime(NoticeVO vo);

    /** Sets each supplier's offer on its sign-up; false when one has no sign-up. */
    Boolean updateSupOffer(List<SupOfferVO> supOfferList);
}
