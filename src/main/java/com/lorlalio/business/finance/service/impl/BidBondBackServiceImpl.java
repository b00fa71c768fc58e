package com.lorlalio.business.finance.service.impl;

import com.lorlalio.business.finance.bean.BidBondBackEntity;
import com.lorlalio.business.finance.mapper.BidBondBackMapper;
import com.lorlalio.business.finance.service.IBidBondBackService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 投标保证金退还单 服务实现类
 *
 */
@Service("bidBondBackService")
public class BidBondBackServiceImpl extends BaseServiceImpl<BidBondBackMapper, BidBondBackEntity> implements IBidBondBackService {

}
