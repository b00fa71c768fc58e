/*
 * Service for transfer bills, bean "transferService". Its body is empty, so its data access comes
 * from BaseServiceImpl over TransferMapper. The transfer callbacks read bills by id through it.
 */
package com.lorlalio.business.rmat.service.impl;

import com.lorlalio.business.rmat.bean.TransferEntity;
import com.lorlalio.business.rmat.mapper.TransferMapper;
import com.lorlalio.business.rmat.service.ITransferService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("transferService")
public class TransferServiceImpl extends BaseServiceImpl<TransferMapper, TransferEntity> implements ITransferService {

}
