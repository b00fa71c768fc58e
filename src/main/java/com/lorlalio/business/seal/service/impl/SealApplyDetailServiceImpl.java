/*
 * Spring service "sealApplyDetailService" whose behaviour all comes from BaseServiceImpl over
 * SealApplyDetailMapper; SealApplyServiceImpl uses it to stamp photo fetch dates on detail rows.
 */
package com.lorlalio.business.seal.service.impl;

import com.lorlalio.business.seal.bean.SealApplyDetailEntity;
import com.lorlalio.business.seal.mapper.SealApplyDetailMapper;
import com.lorlalio.business.seal.service.ISealApplyDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("sealApplyDetailService")
public class SealApplyDetailServiceImpl extends BaseServiceImpl<SealApplyDetailMapper, SealApplyDetailEntity> implements ISealApplyDetailService {

}
