/*
 * Spring bean amOrderDetailService that supplies order-line selects and updates, used when
 * delivery quantities change. All of its behaviour is inherited from BaseServiceImpl over
 * AmOrderDetailMapper, and it declares no members of its own.
 */
package com.lorlalio.business.supbusiness.assistmaterial.service.impl;

import com.lorlalio.business.supbusiness.assistmaterial.bean.AmOrderDetailEntity;
import com.lorlalio.business.supbusiness.assistmaterial.mapper.AmOrderDetailMapper;
import com.lorlalio.business.supbusiness.assistmaterial.service.IAmOrderDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("amOrderDetailService")
public class AmOrderDetailServiceImpl extends BaseServiceImpl<AmOrderDetailMapper, AmOrderDetailEntity> implements IAmOrderDetailService {

}
