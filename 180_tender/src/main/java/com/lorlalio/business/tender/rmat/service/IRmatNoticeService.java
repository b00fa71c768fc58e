/*
 * Service contract for RmatNoticeEntity that adds four operations to IBaseService: setting an end
 * time, publishing from a view object, resolving a String code to a Long, and a boolean file
 * check.
 */
package com.lorlalio.business.tender.rmat.service;

import com.lorlalio.business.tender.rmat.bean.RmatNoticeEntity;
import com.lorlalio.business.tender.rmat.vo.RmatNoticeVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.lang.reflect.InvocationTargetException;
import java.util.Date;

public interface IRmatNoticeService extends IBaseService<RmatNoticeEntity> {





    void updateEndTime(Long id, Date endTime);

    /**
     * Callers must handle the two reflection exceptions this declares, and the raw CommonResponse
     * gives them no typed payload.
     */
    CommonResponse publish(RmatNoticeVO noticeVO) throws InvocationTargetException, IllegalAccessException;


    Long selectNotice(String code);

    boolean selectFile(RmatNoticeVO noticeVO);
}
