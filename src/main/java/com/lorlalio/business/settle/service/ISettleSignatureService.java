package com.lorlalio.business.settle.service;

import com.lorlalio.framework.core.response.CommonResponse;

/**
  * @Description 结算类单据的电子签章接口类
  *
  */
public interface ISettleSignatureService {
    /**
     * 修改单据的签章状态
     * @param settleId
     * @param status
     * @param errMsg 或参数无效的错误提示
     * @return
     */
    CommonResponse<String> changeSignatureStatus(Long settleId, int status, String errMsg);
}
