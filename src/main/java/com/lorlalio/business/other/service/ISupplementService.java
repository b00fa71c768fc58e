/*
 * Service contract for supplement agreements. On top of the generic base service it adds building
 * a SupplementVO from a conId, a save that returns a wrapped response, and detail and record
 * lookups by id.
 */
package com.lorlalio.business.other.service;

import com.lorlalio.business.other.bean.SupplementEntity;
import com.lorlalio.business.other.history.SupplementHistoryVo;
import com.lorlalio.business.other.vo.SupplementVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 补充协议服务接口类
 */
public interface ISupplementService extends IBaseService<SupplementEntity> {

    SupplementVO addConvertByConId(Long conId);

    CommonResponse<SupplementVO> saveOrUpdate(SupplementVO vo);

    SupplementVO queryDetail(Long id);

    SupplementHistoryVo queryDetailRecord(Long id);
}
