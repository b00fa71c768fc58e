/*
 * Registers the bondUpBackService bean for BondUpBackEntity; it adds nothing, so all its behavior
 * comes from BaseServiceImpl and BondUpBackMapper.
 */
package com.lorlalio.business.profinance.service.impl;

import com.lorlalio.business.profinance.bean.BondUpBackEntity;
import com.lorlalio.business.profinance.mapper.BondUpBackMapper;
import com.lorlalio.business.profinance.service.IBondUpBackService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("bondUpBackService")
public class BondUpBackServiceImpl extends BaseServiceImpl<BondUpBackMapper, BondUpBackEntity> implements IBondUpBackService {
}
