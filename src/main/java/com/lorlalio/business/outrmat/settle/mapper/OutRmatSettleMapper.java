package com.lorlalio.business.outrmat.settle.mapper;

import com.lorlalio.business.outrmat.settle.bean.OutRmatSettleEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface OutRmatSettleMapper extends BaseCrudMapper<OutRmatSettleEntity> {

}
