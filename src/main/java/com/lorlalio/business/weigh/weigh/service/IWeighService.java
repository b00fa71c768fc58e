/*
 * Service contract for weigh records. It builds on the generic base service and adds save and
 * delete operations that take a WeighVO and report their outcome through CommonResponse.
 */
package com.lorlalio.business.weigh.weigh.service;

import com.lorlalio.business.weigh.weigh.bean.WeighEntity;
import com.lorlalio.business.weigh.weigh.vo.WeighVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IWeighService extends IBaseService<WeighEntity> {

    /**
     * 保存称重数据
     */
    CommonResponse<String> saveWeigh(WeighVO vo);

    /**
     * 删除称重数据
     */
    CommonResponse<String> deleteWeigh(WeighVO vo);
}
