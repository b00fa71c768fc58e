package com.lorlalio.business.bedget.service.impl;

import com.lorlalio.business.record.bean.RecordquotadesignEntity;
import com.lorlalio.business.bedget.mapper.RecordquotadesignMapper;
import com.lorlalio.business.bedget.service.IRecordquotadesignService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * <p>
 *  服务实现类
 * </p>
 *
 */
@Service("recordquotadesignService")
public class RecordquotadesignServiceImpl extends BaseServiceImpl<RecordquotadesignMapper, RecordquotadesignEntity> implements IRecordquotadesignService {

}
