package com.lorlalio.business.proexpert.expert.service.impl;

import com.lorlalio.business.proexpert.expert.bean.ExpertEntity;
import com.lorlalio.business.proexpert.expert.mapper.ExpertMapper;
import com.lorlalio.business.proexpert.expert.service.IExpertService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * @Description 人资系统专家库
 *
 */
@Service("expertService")
public class ExpertServiceImpl extends BaseServiceImpl<ExpertMapper, ExpertEntity> implements IExpertService {

}
