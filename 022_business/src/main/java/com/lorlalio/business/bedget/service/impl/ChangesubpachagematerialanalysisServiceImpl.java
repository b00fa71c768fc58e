package com.lorlalio.business.bedget.service.impl;

import com.lorlalio.business.bedget.bean.ChangesubpachagematerialanalysisEntity;
import com.lorlalio.business.bedget.mapper.ChangesubpachagematerialanalysisMapper;
import com.lorlalio.business.bedget.service.IChangesubpachagematerialanalysisService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 实体服务实现类
 * </p>
 *
 */
@Service("changesubpachagematerialanalysisService")
public class ChangesubpachagematerialanalysisServiceImpl extends BaseServiceImpl<ChangesubpachagematerialanalysisMapper, ChangesubpachagematerialanalysisEntity> implements IChangesubpachagematerialanalysisService {

}
