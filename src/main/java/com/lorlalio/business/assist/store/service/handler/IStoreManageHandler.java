/*
 * Contract for a store-change handler: handle applies a StoreManageVO's change and handleRollback
 * undoes it, both answering with a CommonResponse.
 */
package com.lorlalio.business.assist.store.service.handler;

import com.lorlalio.business.assist.store.vo.StoreManageVO;
import com.lorlalio.framework.core.response.CommonResponse;

public interface IStoreManageHandler {

    /**
     * 库存处理
     */
    public CommonResponse<StoreManageVO> handle(StoreManageVO storeManageVO);

    /**
     * 库存处理回滚
     */
    public CommonResponse<StoreManageVO> handleRollback(StoreManageVO storeManageVO);
}
