package com.lorlalio.business.rmat.service.impl;

import com.lorlalio.business.rmat.bean.PurchaseContractDetailEntity;
import com.lorlalio.business.rmat.mapper.PurchaseContractDetailMapper;
import com.lorlalio.business.rmat.service.IPurchaseContractDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 合同清单表 服务实现类
 *
 */
@Service("PurchaseContractDetailService")
public class PurchaseContractDetailServiceImpl extends BaseServiceImpl<PurchaseContractDetailMapper, PurchaseContractDetailEntity> implements IPurchaseContractDetailService {

}
