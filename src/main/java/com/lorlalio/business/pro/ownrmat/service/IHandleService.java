/*
 * Extends the base service for HandleEntity with save, removal by id list, a cost push and pull
 * pair, and a parameter check on HandleVO.
 */
package com.lorlalio.business.pro.ownrmat.service;

import com.lorlalio.business.pro.ownrmat.bean.HandleEntity;
import com.lorlalio.business.pro.ownrmat.vo.HandleVO;
import com.lorlalio.business.targetcost.vo.ParamsCheckVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IHandleService extends IBaseService<HandleEntity> {

    CommonResponse<HandleVO> saveOrUpdate(HandleVO handleVO);

    CommonResponse myRemoveByIds(List<Long> ids);

    /**
     * Takes a list of ids plus a Boolean flag, and like myRemoveByIds returns the raw
     * CommonResponse type.
     */
    CommonResponse handleInOut(List<Long> ids, Boolean isCost);

    CommonResponse<HandleVO> pushCost(HandleVO handleVO);

    void costPush(HandleEntity handleData);

    void pullCost(Long id);

    ParamsCheckVO checkParams(HandleVO handleVO);
}
