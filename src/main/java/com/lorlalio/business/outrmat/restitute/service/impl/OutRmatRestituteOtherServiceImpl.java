/*
 * Implements the restitute-other service entirely through BaseServiceImpl and
 * OutRmatRestituteOtherMapper.
 */
package com.lorlalio.business.outrmat.restitute.service.impl;

import com.lorlalio.business.outrmat.restitute.bean.OutRmatRestituteOtherEntity;
import com.lorlalio.business.outrmat.restitute.mapper.OutRmatRestituteOtherMapper;
import com.lorlalio.business.outrmat.restitute.service.IOutRmatRestituteOtherService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Registered under an explicit name so other code can look the bean up by that name.
 */
@Service("outRmatRestituteOtherService")
public class OutRmatRestituteOtherServiceImpl extends BaseServiceImpl<OutRmatRestituteOtherMapper, OutRmatRestituteOtherEntity> implements IOutRmatRestituteOtherService {

}
