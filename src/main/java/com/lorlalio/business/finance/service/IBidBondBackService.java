package com.lorlalio.business.finance.service;

import com.lorlalio.business.finance.bean.BidBondBackEntity;
import com.lorlalio.business.finance.mapper.BidBondBackMapper;
import com.lorlalio.business.finance.service.IBidBondBackService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IBidBondBackService extends IBaseService<BidBondBackEntity> {
}
