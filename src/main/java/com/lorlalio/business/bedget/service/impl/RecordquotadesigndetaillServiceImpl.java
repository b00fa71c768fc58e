package com.lorlalio.business.bedget.service.impl;

import com.lorlalio.business.record.bean.RecordquotadesigndetaillEntity;
import com.lorlalio.business.bedget.mapper.RecordquotadesigndetaillMapper;
import com.lorlalio.business.bedget.service.IRecordquotadesigndetaillService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * <p>
 *  服务实现类
 * </p>
 *
 */
@Service("recordquotadesigndetaillService")
public class RecordquotadesigndetaillServiceImpl extends BaseServiceImpl<RecordquotadesigndetaillMapper, RecordquotadesigndetaillEntity> implements IRecordquotadesigndetaillService {

}
