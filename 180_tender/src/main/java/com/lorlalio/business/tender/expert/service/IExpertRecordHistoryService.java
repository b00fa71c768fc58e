/*
 * Declares the service contract for expert record history. queryDetail takes evaluation, expert
 * and supplier ids and returns records grouped as a list of lists. Score history is read either as
 * entities by id or as VOs by parent id and expert id.
 */
package com.lorlalio.business.tender.expert.service;

import com.lorlalio.business.tender.expert.bean.ExpertRecordHistoryEntity;
import com.lorlalio.business.tender.expert.bean.ExpertRecordScoreHistoryEntity;
import com.lorlalio.business.tender.expert.vo.ExpertRecordHistoryVO;
import com.lorlalio.business.tender.expert.vo.ExpertRecordScoreHistoryVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IExpertRecordHistoryService extends IBaseService<ExpertRecordHistoryEntity> {

    public List<List<ExpertRecordHistoryVO>> queryDetail(Long evaluatingId, Long expertId, Long supplierId);

    public List<ExpertRecordScoreHistoryEntity> selectScore(Long id);

    public List<ExpertRecordScoreHistoryVO> selectByParentId(Long id, Long expertId);
}
