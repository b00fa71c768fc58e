package com.lorlalio.business.keyan.mapper;

import com.lorlalio.business.keyan.bean.KeyanHighNewTechnologyEnterpriseEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 科研成果_高新技术企业认定 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface KeyanHighNewTechnologyEnterpriseMapper extends BaseCrudMapper<KeyanHighNewTechnologyEnterpriseEntity> {

}
