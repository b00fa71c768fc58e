package com.lorlalio.business.procurement.perform.service.impl;

import com.lorlalio.business.procurement.perform.bean.ExpertExtractionMemberEntity;
import com.lorlalio.business.procurement.perform.mapper.ExpertExtractionMemberMapper;
import com.lorlalio.business.procurement.perform.service.IExpertExtractionMemberService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 专家抽取计划明细
 *
 */
@Service("expertExtractionMemberService")
public class ExpertExtractionMemberServiceImpl extends BaseServiceImpl<ExpertExtractionMemberMapper, ExpertExtractionMemberEntity> implements IExpertExtractionMemberService {

}
