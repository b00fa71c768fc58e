/*
 * Spring service bean named outRmatCalculateNumService with no members of its own; everything it
 * does for OutRmatCalculateNumEntity is inherited from BaseServiceImpl, working through
 * OutRmatCalculateNumMapper.
 */
package com.lorlalio.business.outrmat.calculate.service.impl;

import com.lorlalio.business.outrmat.calculate.bean.OutRmatCalculateNumEntity;
import com.lorlalio.business.outrmat.calculate.mapper.OutRmatCalculateNumMapper;
import com.lorlalio.business.outrmat.calculate.service.IOutRmatCalculateNumService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("outRmatCalculateNumService")
public class OutRmatCalculateNumServiceImpl extends BaseServiceImpl<OutRmatCalculateNumMapper, OutRmatCalculateNumEntity> implements IOutRmatCalculateNumService {
}
