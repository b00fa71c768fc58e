/*
 * Exposes ChangematerialanalysisEntity persistence as a Spring service. The body is empty, so all
 * behaviour is inherited from BaseServiceImpl, typed with ChangematerialanalysisMapper and this
 * entity.
 */
package com.lorlalio.business.bedget.service.impl;

import com.lorlalio.business.bedget.bean.ChangematerialanalysisEntity;
import com.lorlalio.business.bedget.mapper.ChangematerialanalysisMapper;
import com.lorlalio.business.bedget.service.IChangematerialanalysisService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("changematerialanalysisService")
public class ChangematerialanalysisServiceImpl extends BaseServiceImpl<ChangematerialanalysisMapper, ChangematerialanalysisEntity> implements IChangematerialanalysisService {

}
