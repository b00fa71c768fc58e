/*
 * Extends the base AssessDetailEntity service with three nodal-analysis queries. One takes a list
 * of organisation ids and returns many rows. The other two take a single organisation id and each
 * return one NodalAnalysisVO.
 */
package com.lorlalio.business.targetcost.service;

import com.lorlalio.business.targetcost.bean.AssessDetailEntity;
import com.lorlalio.business.targetcost.vo.NodalAnalysisVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IAssessDetailService extends IBaseService<AssessDetailEntity> {

    List<NodalAnalysisVO> queryNodalAnalysis(List<Long> commonOrgIds);

    NodalAnalysisVO queryNodalAnalysisNum(Long orgId);

    NodalAnalysisVO queryNodalLatestDate(Long orgId);

}
