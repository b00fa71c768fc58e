/*
 * Spring bean billCodeRuleAttrService, which fulfils IBillCodeRuleAttrService over
 * BillCodeRuleAttrMapper. It declares no members of its own, so all of its behaviour comes from
 * BaseServiceImpl.
 */
package com.lorlalio.business.ztpccom.billcode.service.impl;

import com.lorlalio.business.ztpccom.billcode.bean.BillCodeRuleAttrEntity;
import com.lorlalio.business.ztpccom.billcode.mapper.BillCodeRuleAttrMapper;
import com.lorlalio.business.ztpccom.billcode.service.IBillCodeRuleAttrService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("billCodeRuleAttrService")
public class BillCodeRuleAttrServiceImpl extends BaseServiceImpl<BillCodeRuleAttrMapper, BillCodeRuleAttrEntity> implements IBillCodeRuleAttrService {

}
