package com.lorlalio.business.promaterial.contract.service;

import com.lorlalio.business.promaterial.contract.bean.GroupPriceDetailEntity;
import com.lorlalio.business.promaterial.contract.mapper.GroupPriceDetailMapper;
import com.lorlalio.business.promaterial.contract.service.IGroupPriceDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.framework.skeleton.template.IBaseService;
import org.springframework.stereotype.Service;

/**
 * GroupPriceDetail service.
 */
public interface IGroupPriceDetailService extends IBaseService<GroupPriceDetailEntity> {
}
