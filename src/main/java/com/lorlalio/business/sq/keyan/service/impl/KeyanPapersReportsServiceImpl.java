/*
 * Registers the Spring bean keyanPapersReportsService for KeyanPapersReportsEntity. The empty
 * class takes every method from BaseServiceImpl over KeyanPapersReportsMapper.
 */
package com.lorlalio.business.sq.keyan.service.impl;

import com.lorlalio.business.sq.keyan.bean.KeyanPapersReportsEntity;
import com.lorlalio.business.sq.keyan.mapper.KeyanPapersReportsMapper;
import com.lorlalio.business.sq.keyan.service.IKeyanPapersReportsService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("keyanPapersReportsService")
public class KeyanPapersReportsServiceImpl extends BaseServiceImpl<KeyanPapersReportsMapper, KeyanPapersReportsEntity> implements IKeyanPapersReportsService {

}
