/*
 * Spring bean freighttransferdetailService giving FreighttransferdetailEntity its persistence
 * through FreighttransferdetailMapper entirely by inheriting BaseServiceImpl, with no methods of
 * its own.
 */
package com.lorlalio.business.purchasingmanagement.service.impl;

import com.lorlalio.business.purchasingmanagement.bean.FreighttransferdetailEntity;
import com.lorlalio.business.purchasingmanagement.mapper.FreighttransferdetailMapper;
import com.lorlalio.business.purchasingmanagement.service.IFreighttransferdetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("freighttransferdetailService")
public class FreighttransferdetailServiceImpl extends BaseServiceImpl<FreighttransferdetailMapper, FreighttransferdetailEntity> implements IFreighttransferdetailService {

}
