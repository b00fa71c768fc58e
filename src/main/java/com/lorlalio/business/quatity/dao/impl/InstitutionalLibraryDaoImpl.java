/*
 * Implements InstitutionalLibraryDao by extending BaseServiceImpl typed with
 * SysDocInstitutionalLibMapper and SysDocInstitutionalLibEntity; the class adds no methods, so the
 * interface is satisfied entirely by the base class.
 */
package com.lorlalio.business.quatity.dao.impl;

import com.lorlalio.business.quatity.dao.InstitutionalLibraryDao;
import com.lorlalio.business.quatity.entity.SysDocInstitutionalLibEntity;
import com.lorlalio.business.quatity.mapper.SysDocInstitutionalLibMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class InstitutionalLibraryDaoImpl extends BaseServiceImpl<SysDocInstitutionalLibMapper, SysDocInstitutionalLibEntity> implements InstitutionalLibraryDao {

    private final static Logger log = LoggerFactory.getLogger(InstitutionalLibraryDaoImpl.class);

}
