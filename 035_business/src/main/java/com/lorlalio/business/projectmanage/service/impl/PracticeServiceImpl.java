package com.lorlalio.business.projectmanage.service.impl;

import com.lorlalio.business.projectmanage.bean.PracticeEntity;
import com.lorlalio.business.projectmanage.mapper.PracticeMapper;
import com.lorlalio.business.projectmanage.service.IPracticeService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 实践措施计划实现类
 * </p>
 *
 */
@Service("practiceService")
public class PracticeServiceImpl extends BaseServiceImpl<PracticeMapper, PracticeEntity> implements IPracticeService {

}
