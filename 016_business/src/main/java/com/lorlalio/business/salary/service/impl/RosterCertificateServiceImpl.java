/*
 * Registers the Spring bean rosterCertificateService for RosterCertificateEntity data through
 * RosterCertificateMapper; it declares no members of its own, so every operation it offers is
 * inherited from BaseServiceImpl.
 */
package com.lorlalio.business.salary.service.impl;

import com.lorlalio.business.salary.bean.RosterCertificateEntity;
import com.lorlalio.business.salary.mapper.RosterCertificateMapper;
import com.lorlalio.business.salary.service.IRosterCertificateService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("rosterCertificateService")
public class RosterCertificateServiceImpl extends BaseServiceImpl<RosterCertificateMapper, RosterCertificateEntity> implements IRosterCertificateService {

}
