package com.lorlalio.business.rmat.service.impl;

import com.lorlalio.business.rmat.bean.PurchaseRecordDetailEntity;
import com.lorlalio.business.rmat.mapper.PurchaseRecordDetailMapper;
import com.lorlalio.business.rmat.service.IPurchaseRecordDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 报调差变更合同明细 服务实现类
 *
 */
@Service("PurchaseRecordDetailService")
public class PurchaseRecordDetailServiceImpl extends BaseServiceImpl<PurchaseRecordDetailMapper, PurchaseRecordDetailEntity> implements IPurchaseRecordDetailService {

}
