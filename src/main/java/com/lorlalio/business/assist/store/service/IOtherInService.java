/*
 * Service contract for OtherInEntity records. It adds a checked save, removal by a list of ids and
 * an inbound step over several ids controlled by a sureAll flag, each answering with a raw
 * CommonResponse.
 */
package com.lorlalio.business.assist.store.service;

import com.lorlalio.business.assist.store.bean.OtherInEntity;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IOtherInService extends IBaseService<OtherInEntity> {

    CommonResponse saveCheckOtherIn(OtherInEntity entity);

    CommonResponse myRemoveByIds(List<Long> ids);

    /**
     * 其他入库单入库
     *
     * @param ids
     * @param sureAll
     * @return
     */
    CommonResponse otherInOut(List<Long> ids, Boolean sureAll);
}
