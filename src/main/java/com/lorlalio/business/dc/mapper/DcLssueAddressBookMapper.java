package com.lorlalio.business.dc.mapper;

import com.lorlalio.business.dc.bean.DcLssueAddressBookEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 图纸交付给接受人通讯录 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface DcLssueAddressBookMapper extends BaseCrudMapper<DcLssueAddressBookEntity> {

}
