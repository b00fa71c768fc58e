package com.lorlalio.business.finance.service;

import org.springframework.stereotype.Service;

/**
 * 付款记录的消息
 */
@Service
public class PayRecordMessageService {
}
