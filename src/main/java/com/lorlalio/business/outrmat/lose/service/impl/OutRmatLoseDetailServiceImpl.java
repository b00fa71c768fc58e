/*
 * Implements the loss-bill row service entirely through BaseServiceImpl and
 * OutRmatLoseDetailMapper.
 */
package com.lorlalio.business.outrmat.lose.service.impl;

import com.lorlalio.business.outrmat.lose.bean.OutRmatLoseDetailEntity;
import com.lorlalio.business.outrmat.lose.mapper.OutRmatLoseDetailMapper;
import com.lorlalio.business.outrmat.lose.service.IOutRmatLoseDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("outRmatLoseDetailService")
public class OutRmatLoseDetailServiceImpl extends BaseServiceImpl<OutRmatLoseDetailMapper, OutRmatLoseDetailEntity> implements IOutRmatLoseDetailService {

}
