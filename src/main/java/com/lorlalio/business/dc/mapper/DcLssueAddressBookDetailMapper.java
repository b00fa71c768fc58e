package com.lorlalio.business.dc.mapper;

import com.lorlalio.business.dc.bean.DcLssueAddressBookDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 通讯录 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface DcLssueAddressBookDetailMapper extends BaseCrudMapper<DcLssueAddressBookDetailEntity> {

}
