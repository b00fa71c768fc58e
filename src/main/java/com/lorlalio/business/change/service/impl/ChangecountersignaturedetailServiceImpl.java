/*
 * Service bean changecountersignaturedetailService for countersignature detail change entities; it
 * declares no methods of its own, so all of its behavior comes from BaseServiceImpl with
 * ChangecountersignaturedetailMapper.
 */
package com.lorlalio.business.change.service.impl;

import com.lorlalio.business.change.bean.ChangecountersignaturedetailEntity;
import com.lorlalio.business.change.mapper.ChangecountersignaturedetailMapper;
import com.lorlalio.business.change.service.IChangecountersignaturedetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("changecountersignaturedetailService")
public class ChangecountersignaturedetailServiceImpl extends BaseServiceImpl<ChangecountersignaturedetailMapper, ChangecountersignaturedetailEntity> implements IChangecountersignaturedetailService {

}
