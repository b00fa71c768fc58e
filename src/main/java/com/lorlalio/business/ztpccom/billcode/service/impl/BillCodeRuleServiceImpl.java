/*
 * Spring bean billCodeRuleService, which fulfils IBillCodeRuleService over BillCodeRuleMapper. All
 * of its behaviour comes from BaseServiceImpl, since it declares nothing itself.
 */
package com.lorlalio.business.ztpccom.billcode.service.impl;

import com.lorlalio.business.pub.bean.BillCodeRuleEntity;
import com.lorlalio.business.ztpccom.billcode.mapper.BillCodeRuleMapper;
import com.lorlalio.business.ztpccom.billcode.service.IBillCodeRuleService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("billCodeRuleService")
public class BillCodeRuleServiceImpl extends BaseServiceImpl<BillCodeRuleMapper, BillCodeRuleEntity> implements IBillCodeRuleService {

}
