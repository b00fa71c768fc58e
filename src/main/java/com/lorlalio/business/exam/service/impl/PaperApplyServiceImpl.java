package com.lorlalio.business.exam.service.impl;

import com.lorlalio.business.exam.bean.PaperApplyEntity;
import com.lorlalio.business.exam.mapper.PaperApplyMapper;
import com.lorlalio.business.exam.service.IPaperApplyService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 纸质志愿者申请
 */
@Service("paperApplyService")
public class PaperApplyServiceImpl extends BaseServiceImpl<PaperApplyMapper, PaperApplyEntity> implements IPaperApplyService {

}
