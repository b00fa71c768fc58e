/*
 * Service contract for HandleEntity records. It adds a checked save, removal by a list of ids and
 * an in/out completion over several ids, and each of these answers with a raw CommonResponse.
 */
package com.lorlalio.business.assist.store.service;

import com.lorlalio.business.assist.store.bean.HandleEntity;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IHandleService extends IBaseService<HandleEntity> {

    CommonResponse saveCheckHandle(HandleEntity entity);

    CommonResponse myRemoveByIds(List<Long> ids);

    /**
     * 出库入库完成
     *
     * @param ids
     * @param firstOnly
     * @return
     */
    CommonResponse handleInOut(List<Long> ids, Boolean firstOnly);
}
