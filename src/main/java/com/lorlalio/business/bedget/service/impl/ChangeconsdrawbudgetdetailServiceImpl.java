/*
 * Spring bean changeconsdrawbudgetdetailService, giving data access to
 * ChangeconsdrawbudgetdetailEntity rows from the change.bean package. All of its behaviour comes
 * from BaseServiceImpl over ChangeconsdrawbudgetdetailMapper.
 */
package com.lorlalio.business.bedget.service.impl;

import com.lorlalio.business.change.bean.ChangeconsdrawbudgetdetailEntity;
import com.lorlalio.business.bedget.mapper.ChangeconsdrawbudgetdetailMapper;
import com.lorlalio.business.bedget.service.IChangeconsdrawbudgetdetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("changeconsdrawbudgetdetailService")
public class ChangeconsdrawbudgetdetailServiceImpl extends BaseServiceImpl<ChangeconsdrawbudgetdetailMapper, ChangeconsdrawbudgetdetailEntity> implements IChangeconsdrawbudgetdetailService {

}
