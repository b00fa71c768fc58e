/*
 * MyBatis mapper for CertificateDeleteEntity that declares no methods of its own and relies only
 * on what BaseCrudMapper provides.
 */
package com.lorlalio.business.dataexchange.mapper;

import com.lorlalio.business.dataexchange.bean.CertificateDeleteEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface CertificateDeleteMapper extends BaseCrudMapper<CertificateDeleteEntity> {
}
