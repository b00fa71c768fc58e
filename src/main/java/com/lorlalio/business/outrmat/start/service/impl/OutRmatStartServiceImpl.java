/*
 * Spring bean outRmatStartService that serves OutRmatStartEntity entirely through BaseServiceImpl
 * over OutRmatStartMapper, and it declares no methods or state of its own.
 */
package com.lorlalio.business.outrmat.start.service.impl;

import com.lorlalio.business.outrmat.start.bean.OutRmatStartEntity;
import com.lorlalio.business.outrmat.start.mapper.OutRmatStartMapper;
import com.lorlalio.business.outrmat.start.service.IOutRmatStartService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("outRmatStartService")
public class OutRmatStartServiceImpl extends BaseServiceImpl<OutRmatStartMapper, OutRmatStartEntity> implements IOutRmatStartService {

}
