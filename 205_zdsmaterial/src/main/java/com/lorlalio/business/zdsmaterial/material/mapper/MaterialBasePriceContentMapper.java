/*
 * MyBatis mapper for material base price content rows. It adds four custom queries to the CRUD it
 * inherits from BaseCrudMapper. Three take a MyBatis-Plus QueryWrapper bound as "ew", the
 * parameter name MyBatis-Plus uses for wrapper conditions. Two take an id list bound as "ids".
 */
package com.lorlalio.business.zdsmaterial.material.mapper;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.zdsmaterial.material.bean.MaterialBasePriceContentEntity;
import com.lorlalio.business.zdsmaterial.material.vo.MaterialBasePriceContentVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface MaterialBasePriceContentMapper extends BaseCrudMapper<MaterialBasePriceContentEntity> {

    /**
     * The IPage argument lets MyBatis-Plus pagination, where configured, page this query. The
     * result is typed as entities even though the page is typed with the VO.
     */
    List<MaterialBasePriceContentEntity> selectData(@Param("ew") QueryWrapper<Object> queryWrapper, @Param("page") IPage<MaterialBasePriceContentVO> page, @Param("ids") List<Long> ids);

    List<MaterialBasePriceContentEntity> getLatestPrice(@Param("ew") QueryWrapper<Object> queryWrapperParam);

    List<MaterialBasePriceContentVO> getPriceByDate(@Param("ew") QueryWrapper<Object> queryWrapperParam);

    /**
     * Unlike the other three queries, this one takes only ids and no wrapper conditions.
     */
    List<MaterialBasePriceContentEntity> select(@Param("ids") List<Long> ids);
}
