/*
 * Declares service operations on OtherNoticeEntity: an end-time update, publishing from an
 * OtherNoticeVO, a notice lookup by supplier, and a file check on a notice view object.
 */
package com.lorlalio.business.tender.other.service;

import com.lorlalio.business.tender.other.bean.OtherNoticeEntity;
import com.lorlalio.business.tender.other.vo.OtherNoticeVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.lang.reflect.InvocationTargetException;
import java.util.Date;

/**
 * <p>
 * 其他生产资料招标公告 服务类
 * </p>
 *
 */
public interface IOtherNoticeService extends IBaseService<OtherNoticeEntity> {

    /**
     * Takes the notice id and the new end time as a java.util.Date.
     */
    void updateEndTime(Long id, Date endTime);

    /**
     * Both reflection exceptions are checked, so every caller must catch or declare
     * InvocationTargetException and IllegalAccessException.
     */
    CommonResponse publish(OtherNoticeVO noticeVO) throws InvocationTargetException, IllegalAccessException;

    /**
     * 在选供应商时选择公示观察期内的招标信息
     * supplierId ---该供应商已签收的公告id
     */
    Long selectNotice(String supplierId);

    /**
     * Returns a primitive boolean, so the answer is never null.
     */
    boolean selectFile(OtherNoticeVO noticeVO);
}
