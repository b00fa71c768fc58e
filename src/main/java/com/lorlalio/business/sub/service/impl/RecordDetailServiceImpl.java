/*
 * Registers the Spring bean recordDetailService, which serves RecordDetailEntity rows through
 * RecordDetailMapper; it declares no methods, so all behaviour is inherited from BaseServiceImpl.
 */
package com.lorlalio.business.sub.service.impl;

import com.lorlalio.business.sub.bean.RecordDetailEntity;
import com.lorlalio.business.sub.mapper.RecordDetailMapper;
import com.lorlalio.business.sub.service.IRecordDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import org.springframework.stereotype.Service;

@Service("recordDetailService")
public class RecordDetailServiceImpl extends BaseServiceImpl<RecordDetailMapper, RecordDetailEntity> implements IRecordDetailService {

}
