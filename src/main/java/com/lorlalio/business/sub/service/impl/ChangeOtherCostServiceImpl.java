/*
 * Registers the Spring bean changeOtherCostService, which serves ChangeOtherCostEntity rows
 * through ChangeOtherCostMapper; it has no body, so every operation it offers is
 * BaseServiceImpl's.
 */
package com.lorlalio.business.sub.service.impl;

import com.lorlalio.business.sub.bean.ChangeOtherCostEntity;
import com.lorlalio.business.sub.mapper.ChangeOtherCostMapper;
import com.lorlalio.business.sub.service.IChangeOtherCostService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import org.springframework.stereotype.Service;

@Service("changeOtherCostService")
public class ChangeOtherCostServiceImpl extends BaseServiceImpl<ChangeOtherCostMapper, ChangeOtherCostEntity> implements IChangeOtherCostService {

}
