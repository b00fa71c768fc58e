/*
 * MyBatis access to the file rows of admission bills.
 */
package com.lorlalio.business.suppliercn15.mapper;

import com.lorlalio.business.suppliercn15.bean.CanInFileEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface CanInFileMapper extends BaseCrudMapper<CanInFileEntity> {
}
