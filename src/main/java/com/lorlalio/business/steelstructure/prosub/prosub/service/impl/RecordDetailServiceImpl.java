/*
 * Spring service named recordDetailService for RecordDetailEntity rows. It declares no methods of
 * its own, so all its behaviour comes from BaseServiceImpl bound to RecordDetailMapper.
 */
package com.lorlalio.business.steelstructure.prosub.prosub.service.impl;

import com.lorlalio.business.prosub.bean.RecordDetailEntity;
import com.lorlalio.business.steelstructure.prosub.prosub.mapper.RecordDetailMapper;
import com.lorlalio.business.steelstructure.prosub.prosub.service.IRecordDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("recordDetailService")
public class RecordDetailServiceImpl extends BaseServiceImpl<RecordDetailMapper, RecordDetailEntity> implements IRecordDetailService {

}
