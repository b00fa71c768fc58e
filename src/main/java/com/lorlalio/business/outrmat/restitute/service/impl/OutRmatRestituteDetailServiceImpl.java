/*
 * Implements the restitute-row service entirely through BaseServiceImpl and
 * OutRmatRestituteDetailMapper.
 */
package com.lorlalio.business.outrmat.restitute.service.impl;

import com.lorlalio.business.outrmat.restitute.bean.OutRmatRestituteDetailEntity;
import com.lorlalio.business.outrmat.restitute.mapper.OutRmatRestituteDetailMapper;
import com.lorlalio.business.outrmat.restitute.service.IOutRmatRestituteDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Registered under an explicit name so other code can look the bean up by that name.
 */
@Service("outRmatRestituteDetailService")
public class OutRmatRestituteDetailServiceImpl extends BaseServiceImpl<OutRmatRestituteDetailMapper, OutRmatRestituteDetailEntity> implements IOutRmatRestituteDetailService {

}
