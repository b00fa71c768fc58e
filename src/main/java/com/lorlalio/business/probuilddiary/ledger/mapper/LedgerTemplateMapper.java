/*
 * MyBatis mapper for ledger template rows; unlike the other ledger mappers it adds no delete by
 * project log id.
 */
package com.lorlalio.business.probuilddiary.ledger.mapper;

import com.lorlalio.business.probuilddiary.ledger.bean.LedgerTemplateEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface LedgerTemplateMapper extends BaseCrudMapper<LedgerTemplateEntity> {
}
