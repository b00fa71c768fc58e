/*
 * Data service for ChangeFundsplanningdetailEntity; all operations come from BaseServiceImpl,
 * typed with ChangeFundsplanningdetailMapper, because the class declares nothing itself.
 */
package com.lorlalio.business.change.service.impl;

import com.lorlalio.business.change.bean.ChangeFundsplanningdetailEntity;
import com.lorlalio.business.change.mapper.ChangeFundsplanningdetailMapper;
import com.lorlalio.business.change.service.IChangeFundsplanningdetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Bean name carries the Service suffix, separating it from the changeFundsplanningdetail hook
 * bean.
 */
@Service("changeFundsplanningdetailService")
public class ChangeFundsplanningdetailServiceImpl extends BaseServiceImpl<ChangeFundsplanningdetailMapper, ChangeFundsplanningdetailEntity> implements IChangeFundsplanningdetailService {

}
