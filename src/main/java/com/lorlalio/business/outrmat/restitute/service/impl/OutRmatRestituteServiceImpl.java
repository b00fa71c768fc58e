/*
 * Implements the restitute header service entirely through BaseServiceImpl and
 * OutRmatRestituteMapper.
 */
package com.lorlalio.business.outrmat.restitute.service.impl;

import com.lorlalio.business.outrmat.restitute.bean.OutRmatRestituteEntity;
import com.lorlalio.business.outrmat.restitute.mapper.OutRmatRestituteMapper;
import com.lorlalio.business.outrmat.restitute.service.IOutRmatRestituteService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Registered under an explicit name so other code can look the bean up by that name.
 */
@Service("outRmatRestituteService")
public class OutRmatRestituteServiceImpl extends BaseServiceImpl<OutRmatRestituteMapper, OutRmatRestituteEntity> implements IOutRmatRestituteService {

}
