/*
 * MyBatis mapper for CertificateEntity with no extra methods; both certificate service beans are
 * built on it.
 */
package com.lorlalio.business.dataexchange.mapper;

import com.lorlalio.business.dataexchange.bean.CertificateEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface CertificateMapper extends BaseCrudMapper<CertificateEntity> {
}
