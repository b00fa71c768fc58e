/*
 * Declares the sub-package bid opening service over SubNoticeEntity. It covers end-time updates,
 * publishing, a lookup that maps a String parameter to a Long, and a boolean file check.
 */
package com.lorlalio.business.tender.sub.service;

import com.lorlalio.business.tender.sub.bean.SubNoticeEntity;
import com.lorlalio.business.tender.sub.vo.SubNoticeVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.lang.reflect.InvocationTargetException;
import java.util.Date;

/**
 * 标段分包开标主表服务类
 *
 */
public interface ISubNoticeService extends IBaseService<SubNoticeEntity> {

    void updateEndTime(Long id, Date endTime);

    /**
     * Callers must handle or declare the two reflection exceptions listed here.
     */
    CommonResponse publish(SubNoticeVO subNoticeVO) throws InvocationTargetException, IllegalAccessException;

    Long selectNotice(String param);

    boolean selectFile(SubNoticeVO param);
}
