/*
 * Exposes ChangeestimatesummaryEntity persistence as a Spring service. The class declares no
 * members, so every operation comes from BaseServiceImpl, bound here to
 * ChangeestimatesummaryMapper and this entity type.
 */
package com.lorlalio.business.bedget.service.impl;

import com.lorlalio.business.bedget.bean.ChangeestimatesummaryEntity;
import com.lorlalio.business.bedget.mapper.ChangeestimatesummaryMapper;
import com.lorlalio.business.bedget.service.IChangeestimatesummaryService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("changeestimatesummaryService")
public class ChangeestimatesummaryServiceImpl extends BaseServiceImpl<ChangeestimatesummaryMapper, ChangeestimatesummaryEntity> implements IChangeestimatesummaryService {

}
