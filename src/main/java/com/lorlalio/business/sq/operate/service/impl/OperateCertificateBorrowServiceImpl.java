package com.lorlalio.business.sq.operate.service.impl;

import com.lorlalio.business.sq.operate.bean.OperateCertificateBorrowEntity;
import com.lorlalio.business.sq.operate.mapper.OperateCertificateBorrowMapper;
import com.lorlalio.business.sq.operate.service.IOperateCertificateBorrowService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * @Description 运维证件借用 服务实现类
 */
@Service("operateCertificateBorrowService")
public class OperateCertificateBorrowServiceImpl extends BaseServiceImpl<OperateCertificateBorrowMapper, OperateCertificateBorrowEntity> implements IOperateCertificateBorrowService {

}
