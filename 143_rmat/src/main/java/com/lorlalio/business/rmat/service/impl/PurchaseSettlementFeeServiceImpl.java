package com.lorlalio.business.rmat.service.impl;

import com.lorlalio.business.rmat.bean.PurchaseSettlementFeeEntity;
import com.lorlalio.business.rmat.mapper.PurchaseSettlementFeeMapper;
import com.lorlalio.business.rmat.service.IPurchaseSettlementFeeService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * @Description: 其他费用采购结算单子表接口
 *
 */
@Service("PurchaseSettlementFeeService")
public class PurchaseSettlementFeeServiceImpl extends BaseServiceImpl<PurchaseSettlementFeeMapper, PurchaseSettlementFeeEntity> implements IPurchaseSettlementFeeService {


}
