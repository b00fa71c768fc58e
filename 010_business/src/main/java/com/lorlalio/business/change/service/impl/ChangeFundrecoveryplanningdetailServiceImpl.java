/*
 * Data service for ChangeFundrecoveryplanningdetailEntity records; it declares no members, so all
 * of its behaviour is inherited from BaseServiceImpl, typed with
 * ChangeFundrecoveryplanningdetailMapper and this entity.
 */
package com.lorlalio.business.change.service.impl;

import com.lorlalio.business.change.bean.ChangeFundrecoveryplanningdetailEntity;
import com.lorlalio.business.change.mapper.ChangeFundrecoveryplanningdetailMapper;
import com.lorlalio.business.change.service.IChangeFundrecoveryplanningdetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * The explicit bean name ends in Service, which keeps it distinct from the workflow hook bean
 * named changeFundrecoveryplanningdetail.
 */
@Service("changeFundrecoveryplanningdetailService")
public class ChangeFundrecoveryplanningdetailServiceImpl extends BaseServiceImpl<ChangeFundrecoveryplanningdetailMapper, ChangeFundrecoveryplanningdetailEntity> implements IChangeFundrecoveryplanningdetailService {

}
