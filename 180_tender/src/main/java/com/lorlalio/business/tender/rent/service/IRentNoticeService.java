/*
 * Declares service operations for RentNoticeEntity records on top of IBaseService: setting an end
 * time by id, publishing from a RentNoticeVO, resolving a String code to a Long id, and a boolean
 * file check on a RentNoticeVO.
 */
package com.lorlalio.business.tender.rent.service;

import com.lorlalio.business.tender.rent.bean.RentNoticeEntity;
import com.lorlalio.business.tender.rent.vo.RentNoticeVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.lang.reflect.InvocationTargetException;
import java.util.Date;

public interface IRentNoticeService extends IBaseService<RentNoticeEntity> {

    void updateEndTime(Long id,Date endTime);

    /**
     * Publishing declares the reflection exceptions InvocationTargetException and
     * IllegalAccessException, so callers must catch or rethrow them.
     */
    CommonResponse publish(RentNoticeVO vo) throws InvocationTargetException, IllegalAccessException;

    Long selectNotice(String code);

    boolean selectFile(RentNoticeVO rentNoticeVO);

}
