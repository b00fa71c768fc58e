package com.lorlalio.business.assist.rmat.mapper;

import com.lorlalio.business.assist.rmat.bean.ChangeEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @Title: 大临设施设备租赁变更Mapper接口
 * @Description: 大临设施设备租赁变更的Mapper接口
 */
@Mapper
public interface ChangeMapper extends BaseCrudMapper<ChangeEntity> {

}
