/*
 * Registers the Spring bean named otherContractClauseHistoryService for
 * IOtherContractClauseHistoryService. It adds no code, so each call runs BaseServiceImpl's generic
 * logic against OtherContractClauseHistoryMapper.
 */
package com.lorlalio.business.other.service.impl;

import com.lorlalio.business.other.bean.OtherContractClauseHistoryEntity;
import com.lorlalio.business.other.mapper.OtherContractClauseHistoryMapper;
import com.lorlalio.business.other.service.IOtherContractClauseHistoryService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import org.springframework.stereotype.Service;

@Service("otherContractClauseHistoryService")
public class OtherContractClauseHistoryServiceImpl extends BaseServiceImpl<OtherContractClauseHistoryMapper, OtherContractClauseHistoryEntity> implements IOtherContractClauseHistoryService {

}
