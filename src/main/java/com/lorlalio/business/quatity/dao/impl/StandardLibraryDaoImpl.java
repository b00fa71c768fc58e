/*
 * Implements StandardLibraryDao by extending BaseServiceImpl typed with SysDocStandardLibMapper
 * and SysDocStandardLibEntity; the class adds no methods, so the interface is satisfied entirely
 * by the base class.
 */
package com.lorlalio.business.quatity.dao.impl;

import com.lorlalio.business.quatity.dao.StandardLibraryDao;
import com.lorlalio.business.quality.entity.SysDocStandardLibEntity;
import com.lorlalio.business.quatity.mapper.SysDocStandardLibMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class StandardLibraryDaoImpl extends BaseServiceImpl<SysDocStandardLibMapper, SysDocStandardLibEntity> implements StandardLibraryDao {

    private final static Logger log = LoggerFactory.getLogger(StandardLibraryDaoImpl.class);

}
