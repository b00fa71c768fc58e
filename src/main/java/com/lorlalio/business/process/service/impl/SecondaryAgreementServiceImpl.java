/*
 * Spring bean secondaryAgreementService that serves SecondaryAgreementEntity through
 * BaseServiceImpl and SecondaryAgreementMapper, adding no methods.
 */
package com.lorlalio.business.process.service.impl;

import com.lorlalio.business.process.bean.SecondaryAgreementEntity;
import com.lorlalio.business.process.mapper.SecondaryAgreementMapper;
import com.lorlalio.business.process.service.ISecondaryAgreementService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("secondaryAgreementService")
public class SecondaryAgreementServiceImpl extends BaseServiceImpl<SecondaryAgreementMapper, SecondaryAgreementEntity> implements ISecondaryAgreementService {


}
