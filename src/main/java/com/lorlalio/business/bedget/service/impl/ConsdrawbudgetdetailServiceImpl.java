package com.lorlalio.business.bedget.service.impl;

import com.lorlalio.business.bedget.bean.ConsdrawbudgetdetailEntity;
import com.lorlalio.business.bedget.mapper.ConsdrawbudgetdetailMapper;
import com.lorlalio.business.bedget.service.IConsdrawbudgetdetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * All persistence comes from the inherited base service.
 */
@Service("consdrawbudgetdetailService")
public class ConsdrawbudgetdetailServiceImpl extends BaseServiceImpl<ConsdrawbudgetdetailMapper, ConsdrawbudgetdetailEntity> implements IConsdrawbudgetdetailService {

}
