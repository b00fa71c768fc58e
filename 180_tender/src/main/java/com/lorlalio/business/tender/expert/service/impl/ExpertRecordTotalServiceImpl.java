/*
 * Spring service bean registered as "expertRecordTotalService" with no code of its own. Every
 * operation on ExpertRecordTotalEntity comes from BaseServiceImpl, which is typed with
 * ExpertRecordTotalMapper for persistence.
 */
package com.lorlalio.business.tender.expert.service.impl;

import com.lorlalio.business.tender.expert.bean.ExpertRecordTotalEntity;
import com.lorlalio.business.tender.expert.mapper.ExpertRecordTotalMapper;
import com.lorlalio.business.tender.expert.service.IExpertRecordTotalService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("expertRecordTotalService")
public class ExpertRecordTotalServiceImpl extends BaseServiceImpl<ExpertRecordTotalMapper, ExpertRecordTotalEntity> implements IExpertRecordTotalService {


}
