/*
 * Spring service bean for change detail entities; all its persistence behaviour is inherited from
 * BaseServiceImpl bound to ChangeDetailMapper, and the class adds no members of its own.
 */
package com.lorlalio.business.proother.contract.service.impl;

import com.lorlalio.business.proother.contract.bean.ChangeDetailEntity;
import com.lorlalio.business.proother.contract.mapper.ChangeDetailMapper;
import com.lorlalio.business.proother.contract.service.IChangeDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("changeDetailService")
public class ChangeDetailServiceImpl extends BaseServiceImpl<ChangeDetailMapper, ChangeDetailEntity> implements IChangeDetailService {
}
