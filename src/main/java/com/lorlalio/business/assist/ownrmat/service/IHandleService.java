package com.lorlalio.business.assist.ownrmat.service;

import com.lorlalio.business.assist.ownrmat.bean.HandleEntity;
import com.lorlalio.business.assist.ownrmat.vo.HandleVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 * Handle bill. Saving and submitting share saveOrUpdate. myRemoveByIds and handleInOut take raw
 * ids and return an untyped CommonResponse. handleInOut's Boolean also admits null.
 */
public interface IHandleService extends IBaseService<HandleEntity> {

    /**
     * 保存或提交
     * @param handleVO
     * @return
     */
    CommonResponse<HandleVO> saveOrUpdate(HandleVO handleVO);

    /**
     * 删除权限
     * @param ids
     * @return
     */
    CommonResponse myRemoveByIds(List<Long> ids);

    /**
     * 入库反审核(入库) or 出库反审核(删除)
     * @param ids
     * @param inOut 1-出库反审核 0-入库反审核
     * @return
     */
    CommonResponse handleInOut(List<Long> ids, Boolean inOut);
}
