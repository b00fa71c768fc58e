/*
 * MyBatis mapper for ThreeBoardEntity that inherits BaseCrudMapper and adds one paged report query
 * returning ThreeBoardViewVO rows instead of entities.
 */
package com.lorlalio.business.projectmanage.mapper;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.projectmanage.bean.ThreeBoardEntity;
import com.lorlalio.business.projectmanage.vo.ThreeBoardViewVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface ThreeBoardMapper extends BaseCrudMapper<ThreeBoardEntity> {
    /**
     * The wrapper is bound under the name ew, which MyBatis-Plus wrapper SQL fragments read, so
     * renaming it breaks statements that use ew; the Page argument carries paging.
     */
    List<ThreeBoardViewVO> queryReportList(Page<ThreeBoardViewVO> page, @Param("ew") QueryWrapper queryWrapper);
}
