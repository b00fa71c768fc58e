/*
 * Declares settlement operations on store data, each taking a StoreApiVO and answering with a
 * CommonResponse that holds either a status string or the updated StoreApiVO.
 */
package com.lorlalio.business.assist.store.service;

import com.lorlalio.business.assist.store.vo.StoreApiVO;
import com.lorlalio.framework.core.response.CommonResponse;

import org.springframework.web.bind.annotation.RequestBody;

public interface IAccountSettleService {

    CommonResponse<String> changeAccountSettleByType(@RequestBody StoreApiVO vo);

    CommonResponse<StoreApiVO> settlePass(StoreApiVO vo);

    CommonResponse<StoreApiVO> settleRollback(StoreApiVO vo);

    CommonResponse<String> changeSettleFlag(StoreApiVO vo);

}
