/*
 * Service contract for changing and reviewing the settle state of account flow records, with every
 * call answering through a CommonResponse.
 */
package com.lorlalio.business.zdsstore.service;

import com.lorlalio.business.zdsstore.vo.StoreApiVO;
import com.lorlalio.framework.core.response.CommonResponse;

import org.springframework.web.bind.annotation.RequestBody;

public interface IAccountSettleService {
    /**
     * 根据类型修改台账流水中的结算状态
     * @param storeApiVO
     * @return
     */
    CommonResponse<String> changeAccountSettleByType(@RequestBody StoreApiVO storeApiVO);

    /**
     * settlePass and settleRollback both take a StoreApiVO and answer with one.
     */
    CommonResponse<StoreApiVO> settlePass(StoreApiVO storeApiVO);

    CommonResponse<StoreApiVO> settleRollback(StoreApiVO storeApiVO);

    CommonResponse<String> changeSettleFlag(StoreApiVO storeApiVO);
}
