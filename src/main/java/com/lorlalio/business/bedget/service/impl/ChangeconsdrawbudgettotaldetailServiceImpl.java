package com.lorlalio.business.bedget.service.impl;

import com.lorlalio.business.change.bean.ChangeconsdrawbudgettotaldetailEntity;
import com.lorlalio.business.bedget.mapper.ChangeconsdrawbudgettotaldetailMapper;
import com.lorlalio.business.bedget.service.IChangeconsdrawbudgettotaldetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Declares nothing of its own. Every operation is inherited from BaseServiceImpl, bound to
 * ChangeconsdrawbudgettotaldetailMapper and its entity.
 */
@Service("changeconsdrawbudgettotaldetailService")
public class ChangeconsdrawbudgettotaldetailServiceImpl extends BaseServiceImpl<ChangeconsdrawbudgettotaldetailMapper, ChangeconsdrawbudgettotaldetailEntity> implements IChangeconsdrawbudgettotaldetailService {

}
