/*
 * Service contract for notices that covers saving, loading detail, bulk deletion, pushing and
 * approval handling. The push and token calls take a map of request headers and report their
 * outcome as a CommonResponse carrying a String.
 */
package com.lorlalio.business.ecxj.service;

import com.lorlalio.business.ecxj.bean.NoticeEntity;
import com.lorlalio.business.ecxj.vo.NoticeSuplVO;
import com.lorlalio.business.ecxj.vo.NoticeVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;
import java.util.Map;

/**
 * @ClassName INoticeService
 * @Description: 招标公告服务接口
 */
public interface INoticeService extends IBaseService<NoticeEntity> {

    CommonResponse<NoticeVO> saveOrUpdate(NoticeVO noticeVO);

    NoticeVO queryDetail(Long id);

    boolean deleteNotice(List<NoticeVO> noticeVOS);

    CommonResponse<String> getAccessToken(Map<String, String> headers);

    CommonResponse<String> pushNotice(Map<String, String> headers, NoticeSuplVO noticeSuplVO);

    CommonResponse<String> pushDelNotice(Map<String, String> headers, NoticeEntity noticeEntity);

    /**
     * Takes the notice id, the approval status code and the opinion text once approval has
     * finished.
     */
    CommonResponse<String> afterApprovalProcessor(Long id, Integer approveStatus, String dealDetailOpinion);

}
