package com.lorlalio.business.bedget.service.impl;

import com.lorlalio.business.change.bean.ChangequotasummarydetaillEntity;
import com.lorlalio.business.bedget.mapper.ChangequotasummarydetaillMapper;
import com.lorlalio.business.bedget.service.IChangequotasummarydetaillService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 实体服务实现类
 * </p>
 *
 */
@Service("changequotasummarydetaillService")
public class ChangequotasummarydetaillServiceImpl extends BaseServiceImpl<ChangequotasummarydetaillMapper, ChangequotasummarydetaillEntity> implements IChangequotasummarydetaillService {

}
