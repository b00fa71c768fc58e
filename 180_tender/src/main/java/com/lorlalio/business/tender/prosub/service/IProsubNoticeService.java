/*
 * Notice service for ProsubNoticeEntity that adds an end-time update, a publish step, a lookup
 * from invite code to Long id and a file check to IBaseService.
 */
package com.lorlalio.business.tender.prosub.service;

import com.lorlalio.business.tender.prosub.bean.ProsubNoticeEntity;
import com.lorlalio.business.tender.prosub.vo.ProsubNoticeVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.lang.reflect.InvocationTargetException;
import java.util.Date;

/**
 * 发布公告
 */
public interface IProsubNoticeService extends IBaseService<ProsubNoticeEntity> {

    void updateEndTime(Long supplierId, Date date);

    /**
     * Declares both reflection exceptions, so callers must catch or rethrow
     * InvocationTargetException and IllegalAccessException; the raw CommonResponse carries no
     * typed payload.
     */
    CommonResponse publish(ProsubNoticeVO entity) throws InvocationTargetException, IllegalAccessException;

    Long selectNotice(String inviteCode);

    boolean selectFile(ProsubNoticeVO noticeVO);
}
