package com.lorlalio.business.rmat.service.impl;

import com.lorlalio.business.rmat.bean.PurchaseChangeFeeEntity;
import com.lorlalio.business.rmat.mapper.PurchaseChangeFeeMapper;
import com.lorlalio.business.rmat.service.IPurchaseChangeFeeService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 变更协议费用项 服务实现类
 *
 */
@Service("PurchaseChangeFeeService")
public class PurchaseChangeFeeServiceImpl extends BaseServiceImpl<PurchaseChangeFeeMapper, PurchaseChangeFeeEntity> implements IPurchaseChangeFeeService {

}
