/*
 * Service contract for EquipmentNoticeEntity on top of IBaseService. It adds a date update by id,
 * publishing from an EquipmentNoticeVO, a lookup from a bid code to a Long id, and a boolean check
 * on a notice VO.
 */
package com.lorlalio.business.tender.equipment.service;

import com.lorlalio.business.tender.equipment.bean.EquipmentNoticeEntity;
import com.lorlalio.business.tender.equipment.vo.EquipmentNoticeVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.lang.reflect.InvocationTargetException;
import java.util.Date;

public interface IEquipmentNoticeService extends IBaseService<EquipmentNoticeEntity> {

    void updateEndTime(Long id, Date endTime);

    /**
     * Callers must handle both reflection exceptions that publish declares.
     */
    CommonResponse publish(EquipmentNoticeVO noticeVO)throws InvocationTargetException, IllegalAccessException;

    Long selectNotice(String bidCode);

    boolean selectFile(EquipmentNoticeVO noticeVO);
}
