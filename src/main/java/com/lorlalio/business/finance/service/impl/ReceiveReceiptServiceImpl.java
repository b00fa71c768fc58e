/*
 * Registers a Spring service bean for receive receipt entities that declares nothing itself and
 * inherits all behaviour from BaseServiceImpl over ReceiveReceiptMapper.
 */
package com.lorlalio.business.finance.service.impl;

import com.lorlalio.business.finance.bean.ReceiveReceiptEntity;
import com.lorlalio.business.finance.mapper.ReceiveReceiptMapper;
import com.lorlalio.business.finance.service.IReceiveReceiptService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import org.springframework.stereotype.Service;

@Service
public class ReceiveReceiptServiceImpl extends BaseServiceImpl<ReceiveReceiptMapper, ReceiveReceiptEntity> implements IReceiveReceiptService {
}
