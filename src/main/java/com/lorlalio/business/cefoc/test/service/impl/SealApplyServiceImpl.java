/*
 * Service for SealApplyEntity, registered as sealApplyService; it adds nothing, so every operation
 * comes from BaseServiceImpl typed on SealApplyMapper.
 */
package com.lorlalio.business.cefoc.test.service.impl;

import com.lorlalio.business.cefoc.test.bean.SealApplyEntity;
import com.lorlalio.business.cefoc.test.mapper.SealApplyMapper;
import com.lorlalio.business.cefoc.test.service.ISealApplyService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("sealApplyService")
public class SealApplyServiceImpl extends BaseServiceImpl<SealApplyMapper, SealApplyEntity> implements ISealApplyService {

}
