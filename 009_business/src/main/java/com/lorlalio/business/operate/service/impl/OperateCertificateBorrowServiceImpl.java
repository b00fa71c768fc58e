/*
 * Spring service bean "operateCertificateBorrowService" for certificate borrow records. It
 * declares no members, so every operation is inherited from BaseServiceImpl, typed to
 * OperateCertificateBorrowMapper and its entity.
 */
package com.lorlalio.business.operate.service.impl;

import com.lorlalio.business.operate.bean.OperateCertificateBorrowEntity;
import com.lorlalio.business.operate.mapper.OperateCertificateBorrowMapper;
import com.lorlalio.business.operate.service.IOperateCertificateBorrowService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("operateCertificateBorrowService")
public class OperateCertificateBorrowServiceImpl extends BaseServiceImpl<OperateCertificateBorrowMapper, OperateCertificateBorrowEntity> implements IOperateCertificateBorrowService {

}
