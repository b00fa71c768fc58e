/*
 * Registers the Spring bean changeDetailService, which serves ChangeDetailEntity rows through
 * ChangeDetailMapper; it declares no methods, so all behaviour is inherited from BaseServiceImpl.
 */
package com.lorlalio.business.sub.service.impl;

import com.lorlalio.business.sub.bean.ChangeDetailEntity;
import com.lorlalio.business.sub.mapper.ChangeDetailMapper;
import com.lorlalio.business.sub.service.IChangeDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import org.springframework.stereotype.Service;

@Service("changeDetailService")
public class ChangeDetailServiceImpl extends BaseServiceImpl<ChangeDetailMapper, ChangeDetailEntity> implements IChangeDetailService {

}
