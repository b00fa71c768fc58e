package com.lorlalio.business.zdsmaterial.accept.service.impl;

import com.lorlalio.business.zdsmaterial.accept.bean.AcceptEntity;
import com.lorlalio.business.zdsmaterial.accept.mapper.AcceptMapper;
import com.lorlalio.business.zdsmaterial.accept.service.IAcceptService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Acceptance bills: the subcontractor's material list and the bill status queue read and flag them.
 */
@Service("acceptService")
public class AcceptServiceImpl extends BaseServiceImpl<AcceptMapper, AcceptEntity> implements IAcceptService {
}
