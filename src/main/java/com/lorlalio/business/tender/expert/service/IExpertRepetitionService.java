package com.lorlalio.business.tender.expert.service;

import com.lorlalio.business.tender.expert.bean.ExpertRepetitionEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * Plain CRUD service contract of the repetition bill; its hook loads the bill through it.
 */
public interface IExpertRepetitionService extends IBaseService<ExpertRepetitionEntity> {
}
