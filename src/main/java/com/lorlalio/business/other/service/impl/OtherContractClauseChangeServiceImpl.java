/*
 * Registers the Spring bean named otherContractClauseChangeService for
 * IOtherContractClauseChangeService. It adds no code, so each call runs BaseServiceImpl's generic
 * logic against OtherContractClauseChangeMapper.
 */
package com.lorlalio.business.other.service.impl;

import com.lorlalio.business.other.bean.OtherContractClauseChangeEntity;
import com.lorlalio.business.other.mapper.OtherContractClauseChangeMapper;
import com.lorlalio.business.other.service.IOtherContractClauseChangeService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import org.springframework.stereotype.Service;

@Service("otherContractClauseChangeService")
public class OtherContractClauseChangeServiceImpl extends BaseServiceImpl<OtherContractClauseChangeMapper, OtherContractClauseChangeEntity> implements IOtherContractClauseChangeService {

}
