package com.lorlalio.business.steelstructure.prosub.prosub.subSalary.service.impl;

import com.lorlalio.business.steelstructure.prosub.prosub.subSalary.bean.SubSalaryEntity;
import com.lorlalio.business.steelstructure.prosub.prosub.subSalary.mapper.SubSalaryMapper;
import com.lorlalio.business.steelstructure.prosub.prosub.subSalary.service.ISubSalaryService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 劳务班组工资服务实现类
 */
@Service("subSalaryService")
public class SubSalaryServiceImpl extends BaseServiceImpl<SubSalaryMapper, SubSalaryEntity> implements ISubSalaryService {

}
