package com.lorlalio.business.rmat.service.impl;

import com.lorlalio.business.rmat.bean.PurchaseRecordFeeEntity;
import com.lorlalio.business.rmat.mapper.PurchaseRecordCostMapper;
import com.lorlalio.business.rmat.service.IPurchaseRecordFeeService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 报调差变更合同费用项 服务实现类
 *
 */
@Service("PurchaseRecordFeeService")
public class PurchaseRecordFeeServiceImpl extends BaseServiceImpl<PurchaseRecordCostMapper, PurchaseRecordFeeEntity> implements IPurchaseRecordFeeService {

}
