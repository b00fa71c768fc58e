/*
 * Spring bean freighttransferService whose reads and writes of FreighttransferEntity through
 * FreighttransferMapper all come from BaseServiceImpl, with no added members.
 */
package com.lorlalio.business.purchasingmanagement.service.impl;

import com.lorlalio.business.purchasingmanagement.bean.FreighttransferEntity;
import com.lorlalio.business.purchasingmanagement.mapper.FreighttransferMapper;
import com.lorlalio.business.purchasingmanagement.service.IFreighttransferService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("freighttransferService")
public class FreighttransferServiceImpl extends BaseServiceImpl<FreighttransferMapper, FreighttransferEntity> implements IFreighttransferService {

}
