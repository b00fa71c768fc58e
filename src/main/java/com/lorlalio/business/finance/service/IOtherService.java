/*
 * Service for OtherEntity records that adds pushCost, which takes an OtherVO and returns the
 * outcome wrapped in a CommonResponse.
 */
package com.lorlalio.business.finance.service;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.business.finance.vo.OtherVO;
import com.lorlalio.business.finance.bean.OtherEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IOtherService extends IBaseService<OtherEntity> {

    /** 把单据的成本推送到成本归集 */
    CommonResponse<OtherVO> pushCost(OtherVO vo);
}
