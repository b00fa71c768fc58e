package com.lorlalio.business.salary.mapper;

import com.lorlalio.business.salary.bean.RosterCertificateEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 证件信息Mapper接口
 *
 */
@Mapper
public interface RosterCertificateMapper extends BaseCrudMapper<RosterCertificateEntity> {

}
