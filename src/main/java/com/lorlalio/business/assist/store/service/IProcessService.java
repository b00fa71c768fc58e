/*
 * Service contract for ProcessEntity records. It adds a checked save, removal by a list of ids and
 * an in/out completion over several ids controlled by a firstOnly flag, each answering with a raw
 * CommonResponse.
 */
package com.lorlalio.business.assist.store.service;

import com.lorlalio.business.assist.store.bean.ProcessEntity;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IProcessService extends IBaseService<ProcessEntity> {

    CommonResponse saveCheckProcess(ProcessEntity entity);

    CommonResponse myRemoveByIds(List<Long> ids);

    /**
     * 加工单出库入库完成
     *
     * @param ids
     * @param firstOnly
     * @return
     */
    CommonResponse processInOut(List<Long> ids, Boolean firstOnly);
}
