/*
 * A Spring service for InvestigateModleContentEntity records. It inherits everything from
 * BaseServiceImpl over InvestigateModleContentMapper and is registered under the bean name given
 * in its annotation.
 */
package com.lorlalio.business.suppliercn15.service.impl;

import com.lorlalio.business.suppliercn15.bean.InvestigateModleContentEntity;
import com.lorlalio.business.suppliercn15.mapper.InvestigateModleContentMapper;
import com.lorlalio.business.suppliercn15.service.IInvestigateModleContentService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("investigateModleContentService")
public class InvestigateModleContentServiceImpl extends BaseServiceImpl<InvestigateModleContentMapper, InvestigateModleContentEntity> implements IInvestigateModleContentService {


}
