/*
 * Registers the Spring bean named otherContractClauseService for IOtherContractClauseService. It
 * adds no code, so each call runs BaseServiceImpl's generic logic through
 * OtherContractClauseMapper.
 */
package com.lorlalio.business.other.service.impl;

import com.lorlalio.business.other.bean.OtherContractClauseEntity;
import com.lorlalio.business.other.mapper.OtherContractClauseMapper;
import com.lorlalio.business.other.service.IOtherContractClauseService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import org.springframework.stereotype.Service;

@Service("otherContractClauseService")
public class OtherContractClauseServiceImpl extends BaseServiceImpl<OtherContractClauseMapper, OtherContractClauseEntity> implements IOtherContractClauseService {

}
