/*
 * Service for transfer detail lines, bean "transferDetailService". It adds nothing of its own and
 * takes all data access from BaseServiceImpl over TransferDetailMapper.
 */
package com.lorlalio.business.rmat.service.impl;

import com.lorlalio.business.rmat.bean.TransferDetailEntity;
import com.lorlalio.business.rmat.mapper.TransferDetailMapper;
import com.lorlalio.business.rmat.service.ITransferDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("transferDetailService")
public class TransferDetailServiceImpl extends BaseServiceImpl<TransferDetailMapper, TransferDetailEntity> implements ITransferDetailService {
}
