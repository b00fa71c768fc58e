package com.lorlalio.business.inother.service.impl;

import com.lorlalio.business.inother.bean.OtherSupplementClauseEntity;
import com.lorlalio.business.inother.mapper.OtherSupplementClauseMapper;
import com.lorlalio.business.inother.service.IOtherSupplementClauseService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 业务实现类
 * 合同补充协议
 * </p>

 */
@Service("otherSupplementClauseService")
public class OtherSupplementClauseServiceImpl extends BaseServiceImpl<OtherSupplementClauseMapper, OtherSupplementClauseEntity> implements IOtherSupplementClauseService {

}
