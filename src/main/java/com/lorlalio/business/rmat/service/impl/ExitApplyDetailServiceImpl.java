/*
 * Binds the exit application detail entity to its mapper through BaseServiceImpl; it adds no
 * methods, so every operation is inherited.
 */
package com.lorlalio.business.rmat.service.impl;

import com.lorlalio.business.rmat.bean.ExitApplyDetailEntity;
import com.lorlalio.business.rmat.mapper.ExitApplyDetailMapper;
import com.lorlalio.business.rmat.service.IExitApplyDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("exitApplyDetailService")
public class ExitApplyDetailServiceImpl extends BaseServiceImpl<ExitApplyDetailMapper, ExitApplyDetailEntity> implements IExitApplyDetailService {
}
