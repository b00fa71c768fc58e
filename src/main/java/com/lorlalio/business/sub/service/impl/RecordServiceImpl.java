/*
 * Registers the Spring bean recordService for RecordEntity rows over RecordMapper; its body is
 * empty, so all operations are inherited from BaseServiceImpl.
 */
package com.lorlalio.business.sub.service.impl;

import com.lorlalio.business.sub.bean.RecordEntity;
import com.lorlalio.business.sub.mapper.RecordMapper;
import com.lorlalio.business.sub.service.IRecordService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import org.springframework.stereotype.Service;

@Service("recordService")
public class RecordServiceImpl extends BaseServiceImpl<RecordMapper, RecordEntity> implements IRecordService {

}
