/*
 * Spring service bean for SalesreconciliationdetailEntity rows, resting on BaseServiceImpl with
 * SalesreconciliationdetailMapper; it adds nothing, so all of ISalesreconciliationdetailService's
 * behaviour is inherited.
 */
package com.lorlalio.business.purchasingmanagement.service.impl;

import com.lorlalio.business.purchasingmanagement.bean.SalesreconciliationdetailEntity;
import com.lorlalio.business.purchasingmanagement.mapper.SalesreconciliationdetailMapper;
import com.lorlalio.business.purchasingmanagement.service.ISalesreconciliationdetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("salesreconciliationdetailService")
public class SalesreconciliationdetailServiceImpl extends BaseServiceImpl<SalesreconciliationdetailMapper, SalesreconciliationdetailEntity> implements ISalesreconciliationdetailService {

}
