package com.lorlalio.business.ecxj.mapper;

import com.lorlalio.business.ecxj.bean.NoticeSupplierEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @ClassName NoticeSupplierMapper
 * @Description: 招标公告邀请的供应商Mapper
 */
@Mapper
public interface NoticeSupplierMapper extends BaseCrudMapper<NoticeSupplierEntity> {
}
