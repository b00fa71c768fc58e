/*
 * Contract for a stock-movement handler: handle applies a StoreManageVO, handleRollback reverses
 * it, and both answer with CommonResponse.
 */
package com.lorlalio.business.zdsstore.service.handler;

import com.lorlalio.business.zdsstore.vo.StoreManageVO;
import com.lorlalio.framework.core.response.CommonResponse;

/**
 * 出入库的处理类
 */
public interface IStoreManageHandler {

    CommonResponse<StoreManageVO> handle(StoreManageVO storeManageVO);

    CommonResponse<StoreManageVO> handleRollback(StoreManageVO storeManageVO);
}
