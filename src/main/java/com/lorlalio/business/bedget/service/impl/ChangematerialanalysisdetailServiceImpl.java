/*
 * Spring service for ChangematerialanalysisdetailEntity, with the entity taken from the
 * change.bean package. All behaviour comes from BaseServiceImpl, which is bound here to
 * ChangematerialanalysisdetailMapper.
 */
package com.lorlalio.business.bedget.service.impl;

import com.lorlalio.business.change.bean.ChangematerialanalysisdetailEntity;
import com.lorlalio.business.bedget.mapper.ChangematerialanalysisdetailMapper;
import com.lorlalio.business.bedget.service.IChangematerialanalysisdetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("changematerialanalysisdetailService")
public class ChangematerialanalysisdetailServiceImpl extends BaseServiceImpl<ChangematerialanalysisdetailMapper, ChangematerialanalysisdetailEntity> implements IChangematerialanalysisdetailService {

}
