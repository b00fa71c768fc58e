/*
 * Spring bean implementing ExpFeedbackBankDao by inheriting BaseServiceImpl over
 * ExpFeedbackBankMapper; because @Service carries no name, Spring's default bean name is
 * expFeedbackBankDaoImpl.
 */
package com.lorlalio.business.quality.dao.impl;

import com.lorlalio.business.quality.dao.ExpFeedbackBankDao;
import com.lorlalio.business.quality.entity.ExpFeedbackBankEntity;
import com.lorlalio.business.quality.mapper.ExpFeedbackBankMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import org.springframework.stereotype.Service;

@Service
public class ExpFeedbackBankDaoImpl extends BaseServiceImpl<ExpFeedbackBankMapper, ExpFeedbackBankEntity> implements ExpFeedbackBankDao {
}
