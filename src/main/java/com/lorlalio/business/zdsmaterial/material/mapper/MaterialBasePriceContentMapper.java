/*
 * MyBatis mapper for MaterialBasePriceContentEntity whose extra queries filter by an id list, a
 * MyBatis-Plus QueryWrapper, or both.
 */
package com.lorlalio.business.zdsmaterial.material.mapper;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Constants;
import com.lorlalio.business.zdsmaterial.material.bean.MaterialBasePriceContentEntity;
import com.lorlalio.business.zdsmaterial.material.vo.MaterialBasePriceContentVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface MaterialBasePriceContentMapper extends BaseCrudMapper<MaterialBasePriceContentEntity> {

    /**
     * The id list is bound as ids so the statement can expand it.
     */
    List<MaterialBasePriceContentEntity> select(@Param("ids") List<Long> ids);

    /**
     * The wrapper is bound under MyBatis-Plus's standard wrapper key so the statement can splice
     * in its conditions; page carries the page request and ids carries listByView.
     */
    List<MaterialBasePriceContentEntity> selectData(@Param(Constants.WRAPPER) QueryWrapper<Object> queryWrapper, @Param("page") IPage<MaterialBasePriceContentVO> page, @Param("ids") List<Long> listByView);

    /**
     * Same wrapper binding as selectData but without paging or an id list.
     */
    List<MaterialBasePriceContentEntity> getLatestPrice(@Param(Constants.WRAPPER) QueryWrapper<Object> queryWrapper);
}
