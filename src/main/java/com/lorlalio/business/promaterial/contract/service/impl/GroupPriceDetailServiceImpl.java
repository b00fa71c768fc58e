package com.lorlalio.business.promaterial.contract.service.impl;

import com.lorlalio.business.promaterial.contract.bean.GroupPriceDetailEntity;
import com.lorlalio.business.promaterial.contract.mapper.GroupPriceDetailMapper;
import com.lorlalio.business.promaterial.contract.service.IGroupPriceDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * GroupPriceDetail service.
 */
@Service("groupPriceDetailService")
public class GroupPriceDetailServiceImpl extends BaseServiceImpl<GroupPriceDetailMapper, GroupPriceDetailEntity> implements IGroupPriceDetailService {
}
