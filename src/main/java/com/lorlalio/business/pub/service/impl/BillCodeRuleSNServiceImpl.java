/*
 * Registers the Spring bean billCodeRuleSNService, which takes all its CRUD behaviour for
 * BillCodeRuleSNEntity from BaseServiceImpl over BillCodeRuleSNMapper and adds no methods of its
 * own.
 */
package com.lorlalio.business.pub.service.impl;

import com.lorlalio.business.pub.bean.BillCodeRuleSNEntity;
import com.lorlalio.business.pub.mapper.BillCodeRuleSNMapper;
import com.lorlalio.business.pub.service.IBillCodeRuleSNService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("billCodeRuleSNService")
public class BillCodeRuleSNServiceImpl extends BaseServiceImpl<BillCodeRuleSNMapper, BillCodeRuleSNEntity> implements IBillCodeRuleSNService {

}
