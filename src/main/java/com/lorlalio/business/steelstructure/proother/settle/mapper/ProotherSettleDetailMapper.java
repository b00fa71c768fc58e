/*
 * MyBatis mapper for settle detail rows, adding two custom queries to the inherited base CRUD
 * operations. The detail service in this package forwards its calls to these queries without
 * changing any argument.
 */
package com.lorlalio.business.steelstructure.proother.settle.mapper;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.proother.settle.bean.SettleDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface ProotherSettleDetailMapper extends BaseCrudMapper<SettleDetailEntity>{

    List<SettleDetailEntity> queryDetailList(@Param("settleType") Integer settleType, @Param("contractId") Long contractId, @Param("settleDate") Date settleDate);

    IPage<SettleDetailEntity> queryPageDetail(Page<SettleDetailEntity> page, @Param("settleType") Integer settleType, @Param("contractId") Long contractId, @Param("searchText") String searchText);
}
