/*
 * MyBatis mapper for OddEntity that adds to BaseCrudMapper a paged detail query, a single detail
 * lookup by info id, and a config value read.
 */
package com.lorlalio.business.fbxt.odd.mapper;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.fbxt.odd.bean.OddEntity;
import com.lorlalio.business.fbxt.odd.vo.OddDetailVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

@Mapper
public interface OddMapper extends BaseCrudMapper<OddEntity> {
    /**
     * The parameter name "ew" is the MyBatis-Plus wrapper key, so the statement can refer to the
     * wrapper's conditions.
     */
    List<OddDetailVO> queryDetailsList(Page<OddDetailVO> page, @Param("ew") QueryWrapper queryWrapper);
    OddDetailVO queryRedirect(@Param("infoId") Long id );

    /**
     * With one unannotated String argument, MyBatis binds #{key} to it whatever its name; returns
     * null when no sm_cfg row matches.
     */
    @Select("select sys_value from sm_cfg where sys_key = #{key}")
    String selectCfgUrl(String redirect_url);
}
