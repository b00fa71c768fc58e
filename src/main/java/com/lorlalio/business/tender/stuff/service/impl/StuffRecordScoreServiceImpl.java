/*
 * Gives CRUD for record score entities only through the inherited BaseServiceImpl bound to
 * StuffRecordScoreMapper, adding no methods of its own.
 */
package com.lorlalio.business.tender.stuff.service.impl;

import com.lorlalio.business.tender.stuff.bean.StuffRecordScoreEntity;
import com.lorlalio.business.tender.stuff.mapper.StuffRecordScoreMapper;
import com.lorlalio.business.tender.stuff.service.IStuffRecordScoreService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("stuffRecordScoreService")
public class StuffRecordScoreServiceImpl extends BaseServiceImpl<StuffRecordScoreMapper, StuffRecordScoreEntity> implements IStuffRecordScoreService {
}
