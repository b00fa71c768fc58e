package com.lorlalio.business.profinance.odd.service.impl;

import com.lorlalio.business.profinance.odd.bean.OddFeeImprestEntity;
import com.lorlalio.business.profinance.odd.mapper.OddFeeImprestMapper;
import com.lorlalio.business.profinance.odd.service.IOddFeeImprestService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 零星费用冲抵备用金 服务接口实现类
 */
@Service("oddFeeImprestService")
public class OddFeeImprestServiceImpl extends BaseServiceImpl<OddFeeImprestMapper, OddFeeImprestEntity> implements IOddFeeImprestService {

}
