/*
 * Exposes the generic service operations of BaseServiceImpl for record clause entities through
 * RecordClauseMapper under the bean name recordClauseService, adding no methods of its own.
 */
package com.lorlalio.business.pro.rmat.service.impl;

import com.lorlalio.business.pro.rmat.bean.RecordClauseEntity;
import com.lorlalio.business.pro.rmat.mapper.RecordClauseMapper;
import com.lorlalio.business.pro.rmat.service.IRecordClauseService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("recordClauseService")
public class RecordClauseServiceImpl extends BaseServiceImpl<RecordClauseMapper, RecordClauseEntity> implements IRecordClauseService {


}
