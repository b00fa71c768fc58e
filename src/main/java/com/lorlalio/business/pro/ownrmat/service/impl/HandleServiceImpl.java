/*
 * Binds the handle service to HandleMapper and HandleEntity through BaseServiceImpl, under the
 * bean name handleService. Every method declared here throws UnsupportedOperationException naming
 * the interface and the method. Saves, removals, in-out handling, cost pushes and parameter checks
 * all fail at once, so only inherited members do work. The handleCheck method in OwnServiceImpl
 * queries HandleEntity rows through the inherited list method.
 */
package com.lorlalio.business.pro.ownrmat.service.impl;

import com.lorlalio.business.pro.ownrmat.bean.HandleEntity;
import com.lorlalio.business.pro.ownrmat.mapper.HandleMapper;
import com.lorlalio.business.pro.ownrmat.service.IHandleService;
import com.lorlalio.business.pro.ownrmat.vo.HandleVO;
import com.lorlalio.business.targetcost.vo.ParamsCheckVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import java.util.List;
import org.springframework.stereotype.Service;

/**
 * 自有周转材处置 (the own materials read its bills; its other operations have no caller).
 */
@Service("handleService")
public class HandleServiceImpl extends BaseServiceImpl<HandleMapper, HandleEntity> implements IHandleService {

    @Override
    public CommonResponse<HandleVO> saveOrUpdate(HandleVO handleVO) {
        throw new UnsupportedOperationException("IHandleService.saveOrUpdate");
    }

    /**
     * The return type is a raw CommonResponse, but the method throws before any response is built.
     */
    @Override
    public CommonResponse myRemoveByIds(List<Long> ids) {
        throw new UnsupportedOperationException("IHandleService.myRemoveByIds");
    }

    /**
     * Neither the ids nor the isCost flag is read, because the method throws first.
     */
    @Override
    public CommonResponse handleInOut(List<Long> ids, Boolean isCost) {
        throw new UnsupportedOperationException("IHandleService.handleInOut");
    }

    @Override
    public CommonResponse<HandleVO> pushCost(HandleVO handleVO) {
        throw new UnsupportedOperationException("IHandleService.pushCost");
    }

    @Override
    public void costPush(HandleEntity handleData) {
        throw new UnsupportedOperationException("IHandleService.costPush");
    }

    @Override
    public void pullCost(Long id) {
        throw new UnsupportedOperationException("IHandleService.pullCost");
    }

    @Override
    public ParamsCheckVO checkParams(HandleVO handleVO) {
        throw new UnsupportedOperationException("IHandleService.checkParams");
    }
}
