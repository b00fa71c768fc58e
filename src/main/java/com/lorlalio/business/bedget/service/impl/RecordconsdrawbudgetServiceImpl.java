package com.lorlalio.business.bedget.service.impl;

import com.lorlalio.business.record.bean.RecordconsdrawbudgetEntity;
import com.lorlalio.business.bedget.mapper.RecordconsdrawbudgetMapper;
import com.lorlalio.business.bedget.service.IRecordconsdrawbudgetService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 实体服务实现类
 * </p>
 *
 */
@Service("recordconsdrawbudgetService")
public class RecordconsdrawbudgetServiceImpl extends BaseServiceImpl<RecordconsdrawbudgetMapper, RecordconsdrawbudgetEntity> implements IRecordconsdrawbudgetService {

}
