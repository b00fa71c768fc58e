/*
 * Extends the generic CRUD mapper for use record headers with one custom paged query.
 */
package com.lorlalio.business.proequipmentcorprent.temporary.userecord.mapper;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.proequipmentcorprent.temporary.userecord.bean.TemporaryUseRecordEntity;
import com.lorlalio.business.proequipmentcorprent.temporary.userecord.vo.TemporaryUseRecordVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface TemporaryUseRecordMapper extends BaseCrudMapper<TemporaryUseRecordEntity> {
    List<TemporaryUseRecordVO> queryData(@Param("ew") QueryWrapper<Object> ew, @Param("page") IPage<TemporaryUseRecordVO> iPage);
}
