/*
 * Exposes inform records through the inherited BaseServiceImpl operations over InformMapper, with
 * no behaviour added.
 */
package com.lorlalio.business.income.service.impl;

import com.lorlalio.business.income.bean.InformEntity;
import com.lorlalio.business.income.mapper.InformMapper;
import com.lorlalio.business.income.service.IInformService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("informService")
public class InformServiceImpl extends BaseServiceImpl<InformMapper, InformEntity> implements IInformService {

}
