/*
 * Service contract for StoreEntity records. It adds a store list query, the filling of store
 * attributes into a StoreManageVO, and a check by store id whose answer comes back as a
 * CommonResponse string.
 */
package com.lorlalio.business.assist.store.service;

import com.lorlalio.business.assist.store.bean.StoreEntity;
import com.lorlalio.business.assist.store.vo.StoreManageVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IStoreService extends IBaseService<StoreEntity> {

    /**
     * Takes the framework QueryParam and returns whole StoreEntity objects rather than a page.
     */
    List<StoreEntity> queryStoreList(QueryParam queryParam);

    /**
     * 设置仓库管理员属性
     * @param storeManageVO
     * @return
     */
    StoreManageVO setStoreAttr(StoreManageVO storeManageVO);

    /**
     * 判断仓库下面，是否有库存余量
     * @param id
     * @return
     */
    CommonResponse<String> checkStoreMaterialList(Long id);
}
