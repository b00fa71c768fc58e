package com.lorlalio.business.rmat.service.impl;

import com.lorlalio.business.rmat.bean.PurchaseSettlementDetailEntity;
import com.lorlalio.business.rmat.mapper.PurchaseSettlementDetailMapper;
import com.lorlalio.business.rmat.service.IPurchaseSettlementDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * @Description: 采购结算单子表接口
 */
@Service("PurchaseSettlementDetailService")
public class PurchaseSettlementDetailServiceImpl extends BaseServiceImpl<PurchaseSettlementDetailMapper, PurchaseSettlementDetailEntity> implements IPurchaseSettlementDetailService {


}
