package com.lorlalio.business.sq.operate.mapper;

import com.lorlalio.business.sq.operate.bean.OperateDataReviewFilingeEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @Description 资料审核存档 Mapper 接口
 */
@Mapper
public interface OperateDataReviewFilingeMapper extends BaseCrudMapper<OperateDataReviewFilingeEntity> {

}
