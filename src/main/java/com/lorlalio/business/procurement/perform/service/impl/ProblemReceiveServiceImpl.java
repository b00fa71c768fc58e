package com.lorlalio.business.procurement.perform.service.impl;

import com.lorlalio.business.procurement.perform.bean.ProblemReceiveEntity;
import com.lorlalio.business.procurement.perform.mapper.ProblemReceiveMapper;
import com.lorlalio.business.procurement.perform.service.IProblemReceiveService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 服务实现类
 * </p>
 *
 */
@Service("problemReceiveService")
public class ProblemReceiveServiceImpl extends BaseServiceImpl<ProblemReceiveMapper, ProblemReceiveEntity> implements IProblemReceiveService {

}
