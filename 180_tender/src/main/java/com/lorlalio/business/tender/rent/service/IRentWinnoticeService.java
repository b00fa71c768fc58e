/*
 * Declares service operations for RentWinnoticeEntity records on top of IBaseService. Save, detail
 * query, publish and saveOrUpdates each return a RentWinnoticeVO, while a status change with a
 * remark returns a CommonResponse<String>.
 */
package com.lorlalio.business.tender.rent.service;

import com.lorlalio.business.tender.rent.bean.RentWinnoticeEntity;
import com.lorlalio.business.tender.rent.vo.RentWinnoticeVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IRentWinnoticeService extends IBaseService<RentWinnoticeEntity> {

    RentWinnoticeVO saveWinnotice(Long id);

    RentWinnoticeVO queryDetail(Long id);

    RentWinnoticeVO publishWinnotice(Long id);

    /**
     * Takes the entity itself rather than a Long id, unlike the other methods here that return
     * RentWinnoticeVO.
     */
    RentWinnoticeVO saveOrUpdates(RentWinnoticeEntity rentWinnoticeEntity);

    CommonResponse<String> changeStatus(Long id, int status,String remark);
}
