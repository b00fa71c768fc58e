/*
 * Service contract for DifferentEntity: the generic operations from IBaseService plus two calls,
 * each taking a DifferentVO and returning a DifferentVO wrapped in a CommonResponse.
 */
package com.lorlalio.business.promaterial.different.service;

import com.lorlalio.business.promaterial.different.bean.DifferentEntity;
import com.lorlalio.business.promaterial.different.vo.DifferentVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IDifferentService extends IBaseService<DifferentEntity> {

    /**
     * 功能描述: 保存或者更新
     */
    public CommonResponse<DifferentVO> saveOrUpdate(DifferentVO vo);

    /**
     * 功能描述: 推送成本
     */
    public CommonResponse<DifferentVO> pushCost(DifferentVO vo);

}
