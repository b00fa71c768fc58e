/*
 * Declares operations on rent calculation bills on top of base CRUD; five take a RentCalculateVO,
 * two take only an id, and costPush takes the stored entity directly.
 */
package com.lorlalio.business.pro.rmat.service;

import com.lorlalio.business.pro.rmat.bean.RentCalculateEntity;
import com.lorlalio.business.pro.rmat.vo.RentCalculateVO;
import com.lorlalio.business.targetcost.vo.ParamsCheckVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * <p>
 *  服务类
 * </p>
 *
 */
public interface IRentCalculateService extends IBaseService<RentCalculateEntity> {

    RentCalculateVO saveOrUpdate(RentCalculateVO vo);

    String validateTime(RentCalculateVO vo, String type);

    CommonResponse<RentCalculateVO> pushCost(RentCalculateVO vo);

    /**
     * Takes only the bill id, unlike pushCost, which takes the whole view object and answers with
     * a response.
     */
    void pullCost(Long billId);

    RentCalculateVO automaticRental(RentCalculateVO vo);

    void delById(Long id);

    ParamsCheckVO checkParams(RentCalculateVO rentCalculateVO);

    void costPush(RentCalculateEntity rent);
}
