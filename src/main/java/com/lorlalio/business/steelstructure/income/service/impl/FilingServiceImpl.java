package com.lorlalio.business.steelstructure.income.service.impl;

import com.lorlalio.business.steelstructure.income.bean.FilingEntity;
import com.lorlalio.business.steelstructure.income.mapper.FilingMapper;
import com.lorlalio.business.steelstructure.income.service.IFilingService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * @Description: 备案标识服务实现类
 */
@Service("filingService")
public class FilingServiceImpl extends BaseServiceImpl<FilingMapper, FilingEntity> implements IFilingService {

}
