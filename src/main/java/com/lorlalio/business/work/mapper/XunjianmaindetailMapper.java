package com.lorlalio.business.work.mapper;

import com.lorlalio.business.work.bean.XunjianmaindetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 巡检任务详情 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface XunjianmaindetailMapper extends BaseCrudMapper<XunjianmaindetailEntity> {

}
