package com.lorlalio.business.pub.service.impl;

import com.lorlalio.business.pub.bean.BillCodeRuleAttrEntity;
import com.lorlalio.business.pub.mapper.PubBillCodeRuleAttrMapper;
import com.lorlalio.business.pub.service.IBillCodeRuleAttrService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Named apart from ztpccom's billCodeRuleAttrService, which the ztpccom service holds beside pub.
 */
@Service("pubBillCodeRuleAttrService")
public class BillCodeRuleAttrServiceImpl extends BaseServiceImpl<PubBillCodeRuleAttrMapper, BillCodeRuleAttrEntity> implements IBillCodeRuleAttrService {

}
