package com.lorlalio.business.rmat.service.impl;

import com.lorlalio.business.rmat.bean.PurchaseRecordClauseEntity;
import com.lorlalio.business.rmat.mapper.PurchaseRecordClauseMapper;
import com.lorlalio.business.rmat.service.IPurchaseRecordClauseService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 报调差变更合同条款 服务实现类
 *
 */
@Service("PurchaseRecordClauseService")
public class PurchaseRecordClauseServiceImpl extends BaseServiceImpl<PurchaseRecordClauseMapper, PurchaseRecordClauseEntity> implements IPurchaseRecordClauseService {

}
