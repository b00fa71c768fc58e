/*
 * Service contract for plan-change bills on top of the generic base service. It covers saving a
 * change from its view object, building a new change view from a conId, and reading a change with
 * its records. It also removes a batch of changes with a response message and runs a usage check
 * on a bill and detail id.
 */
package com.lorlalio.business.promaterial.plan.service;

import com.lorlalio.business.promaterial.plan.bean.PlanChangeEntity;
import com.lorlalio.business.promaterial.plan.vo.PlanChangeRecordVO;
import com.lorlalio.business.promaterial.plan.vo.PlanChangeVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IPlanChangeService extends IBaseService<PlanChangeEntity> {

    List<PlanChangeRecordVO> queryDetailRecord(Long id);

    PlanChangeVO insertOrUpdate(PlanChangeVO planChangeVO);

    PlanChangeVO addConvertByConId(Long conId);

    PlanChangeVO queryDetail(Long id);

    CommonResponse<String> deleteByIds(List<PlanChangeVO> planChangeVOList);

    void checkTotalUsed(Long billId, Long challengeDetailId);
}
