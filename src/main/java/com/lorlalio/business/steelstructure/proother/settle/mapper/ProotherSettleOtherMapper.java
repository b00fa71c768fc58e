/*
 * MyBatis mapper for other-settle entries. It adds one paged query to base CRUD, filtered by
 * settle type and contract id; the Page argument gives the requested page and the result is an
 * IPage for it.
 */
package com.lorlalio.business.steelstructure.proother.settle.mapper;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.proother.settle.bean.SettleOtherEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface ProotherSettleOtherMapper extends BaseCrudMapper<SettleOtherEntity>{

    IPage<SettleOtherEntity> selectPageOther(Page<SettleOtherEntity> page, @Param("settleType") Integer settleType, @Param("contractId") Long contractId);
}
