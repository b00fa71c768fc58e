package com.lorlalio.business.train.mapper.yzsq;

import com.lorlalio.business.train.bean.yzsq.YzglYzsqZhuEntity;
import com.lorlalio.business.train.vo.yzsq.YzglZhuziVO;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface YzglYzsqZhuMapper extends BaseCrudMapper<YzglYzsqZhuEntity> {

    List<YzglZhuziVO> queryYzsqZhuZiList(@Param(value ="orgIds") List<Long> orgIds, @Param(value ="tenantId")Long tenantId, QueryParam queryParam);
}
