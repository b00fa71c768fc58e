/*
 * Extends the base service for OwnEntity with operations that return OwnVO directly instead of a
 * CommonResponse, plus amortization queries and a String-returning time check.
 */
package com.lorlalio.business.pro.ownrmat.service;

import com.lorlalio.business.pro.ownrmat.bean.OwnEntity;
import com.lorlalio.business.pro.ownrmat.vo.OwnDetailVO;
import com.lorlalio.business.pro.ownrmat.vo.OwnVO;
import com.lorlalio.business.targetcost.vo.ParamsCheckVO;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IOwnService extends IBaseService<OwnEntity> {

    OwnVO saveOrUpdate(OwnVO ownVO);

    OwnVO queryDetail(Long id);

    /**
     * Combines a QueryParam with a material id and a month passed as a String, and returns detail
     * VOs.
     */
    List<OwnDetailVO> refAmortizationList(QueryParam queryParam, Long materialId, String tempMonth);

    String getLastAmortizationCycle(Long ownerId, Long onwerDetailId);

    String validateTime(OwnVO ownVO, String type);

    void costPush(OwnVO ownData);

    OwnVO pushCost(OwnVO ownVO);

    ParamsCheckVO checkParams(OwnVO ownVO);
}
