/*
 * Spring bean named calcDetailService that implements ICalculateDetailService purely through
 * BaseServiceImpl, parameterised with CalculateDetaliMapper and CalculateDetail; it defines no
 * methods of its own.
 */
package com.lorlalio.business.sync.service.impl;

import com.lorlalio.business.sync.bean.CalculateDetail;
import com.lorlalio.business.sync.mapper.CalculateDetaliMapper;
import com.lorlalio.business.sync.service.ICalculateDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("calcDetailService")
public class CalculateDetailService extends BaseServiceImpl<CalculateDetaliMapper, CalculateDetail> implements ICalculateDetailService {


}
