package com.lorlalio.business.rmat.mapper;

import java.util.List;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.toolkit.Constants;
import com.lorlalio.business.rmat.bean.TransferFlowEntity;
import com.lorlalio.business.rmat.vo.TransferFlowVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface TransferFlowMapper extends BaseCrudMapper<TransferFlowEntity> {

    /** The effective flow rows that the wrapper selects (by project, or tenant and orgs, and material). */
    List<TransferFlowVO> getUnAllotDetail(@Param(Constants.WRAPPER) Wrapper<TransferFlowEntity> wrapper);
}
