package com.lorlalio.business.rmat.service.impl;

import com.lorlalio.business.rmat.bean.PurchaseChangeClauseEntity;
import com.lorlalio.business.rmat.mapper.PurchaseChangeClauseMapper;
import com.lorlalio.business.rmat.service.IPurchaseChangeClauseService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 变更协议条款表 服务实现类
 *
 */
@Service("PurchaseChangeClauseService")
public class PurchaseChangeClauseServiceImpl extends BaseServiceImpl<PurchaseChangeClauseMapper, PurchaseChangeClauseEntity> implements IPurchaseChangeClauseService {

}
