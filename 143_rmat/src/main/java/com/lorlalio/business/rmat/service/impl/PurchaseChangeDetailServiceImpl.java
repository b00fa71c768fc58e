package com.lorlalio.business.rmat.service.impl;

import com.lorlalio.business.rmat.bean.PurchaseChangeDetailEntity;
import com.lorlalio.business.rmat.mapper.PurchaseChangeDetailMapper;
import com.lorlalio.business.rmat.service.IPurchaseChangeDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 变更协议清单表 服务实现类
 *
 */
@Service("PurchaseChangeDetailService")
public class PurchaseChangeDetailServiceImpl extends BaseServiceImpl<PurchaseChangeDetailMapper, PurchaseChangeDetailEntity> implements IPurchaseChangeDetailService {

}
