package com.lorlalio.business.tender.expert.service;

import com.lorlalio.business.tender.expert.bean.ExpertRepetitionEntity;
import com.lorlalio.business.tender.expert.vo.ExpertRepetitionRecordVO;
import com.lorlalio.business.tender.expert.vo.ExpertRepetitionVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * Adds the bill's workflow steps to the inherited CRUD; startScore returns a String, while the
 * other steps return an ExpertRepetitionVO.
 */
public interface IExpertRepetitionService extends IBaseService<ExpertRepetitionEntity> {

	ExpertRepetitionVO repetitionSell(ExpertRepetitionVO expertRepetitionVO);

	ExpertRepetitionVO queryCollectDetail(Long id);

	ExpertRepetitionVO publish(Long id);

	String startScore(Long id);

	ExpertRepetitionVO saveOrUpdate(ExpertRepetitionVO expertRepetitionVO);

	ExpertRepetitionVO extendExpertRepetition(ExpertRepetitionRecordVO expertRepetitionRecordVO);
}
