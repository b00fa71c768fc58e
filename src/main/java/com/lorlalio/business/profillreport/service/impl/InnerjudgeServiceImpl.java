/*
 * Binds InnerjudgeMapper and InnerjudgeEntity into BaseServiceImpl, which supplies every
 * operation.
 */
package com.lorlalio.business.profillreport.service.impl;

import com.lorlalio.business.profillreport.bean.InnerjudgeEntity;
import com.lorlalio.business.profillreport.mapper.InnerjudgeMapper;
import com.lorlalio.business.profillreport.service.IInnerjudgeService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Any lookup of this Spring bean by name depends on this exact string.
 */
@Service("innerjudgeService")
public class InnerjudgeServiceImpl extends BaseServiceImpl<InnerjudgeMapper, InnerjudgeEntity> implements IInnerjudgeService {
}
