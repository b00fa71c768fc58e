package com.lorlalio.business.bedget.service.impl;

import com.lorlalio.business.bedget.bean.ChangequotasummaryEntity;
import com.lorlalio.business.bedget.mapper.ChangequotasummaryMapper;
import com.lorlalio.business.bedget.service.IChangequotasummaryService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 实体服务实现类
 * </p>
 *
 */
@Service("changequotasummaryService")
public class ChangequotasummaryServiceImpl extends BaseServiceImpl<ChangequotasummaryMapper, ChangequotasummaryEntity> implements IChangequotasummaryService {

}
