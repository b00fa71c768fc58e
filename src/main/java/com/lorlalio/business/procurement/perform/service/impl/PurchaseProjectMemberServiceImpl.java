/*
 * Spring service bean registered as purchaseProjectMemberService. Every operation of
 * IPurchaseProjectMemberService is inherited from BaseServiceImpl, typed to
 * PurchaseProjectMemberMapper and PurchaseProjectMemberEntity; the class adds no code.
 */
package com.lorlalio.business.procurement.perform.service.impl;

import com.lorlalio.business.procurement.perform.bean.PurchaseProjectMemberEntity;
import com.lorlalio.business.procurement.perform.mapper.PurchaseProjectMemberMapper;
import com.lorlalio.business.procurement.perform.service.IPurchaseProjectMemberService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("purchaseProjectMemberService")
public class PurchaseProjectMemberServiceImpl extends BaseServiceImpl<PurchaseProjectMemberMapper, PurchaseProjectMemberEntity> implements IPurchaseProjectMemberService {
}
