/*
 * Service contract for SecondaryAgreementEntity that adds nothing beyond the inherited
 * IBaseService operations.
 */
package com.lorlalio.business.process.service;

import com.lorlalio.business.process.bean.SecondaryAgreementEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ISecondaryAgreementService extends IBaseService<SecondaryAgreementEntity> {

}
