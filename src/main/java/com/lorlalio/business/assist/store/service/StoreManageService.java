package com.lorlalio.business.assist.store.service;

import org.springframework.stereotype.Service;

/**
 * 仓库出入库管理：按出入库类型交给对应的处理类
 */
@Service
public class StoreManageService {
}
