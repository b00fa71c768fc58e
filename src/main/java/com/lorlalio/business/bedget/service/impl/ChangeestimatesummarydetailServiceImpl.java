/*
 * Spring service for ChangeestimatesummarydetailEntity, with the entity imported from the
 * change.bean package. Every operation is inherited from BaseServiceImpl, parameterised with
 * ChangeestimatesummarydetailMapper.
 */
package com.lorlalio.business.bedget.service.impl;

import com.lorlalio.business.change.bean.ChangeestimatesummarydetailEntity;
import com.lorlalio.business.bedget.mapper.ChangeestimatesummarydetailMapper;
import com.lorlalio.business.bedget.service.IChangeestimatesummarydetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("changeestimatesummarydetailService")
public class ChangeestimatesummarydetailServiceImpl extends BaseServiceImpl<ChangeestimatesummarydetailMapper, ChangeestimatesummarydetailEntity> implements IChangeestimatesummarydetailService {

}
