/*
 * MyBatis-Plus mapper for paper rows, adding one paged query that returns PaperUserDTO results.
 */
package com.lorlalio.business.exam.mapper;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.exam.bean.PaperEntity;
import com.lorlalio.business.exam.vo.PaperUserDTO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 试卷表
 * 
 */
@Mapper
public interface PaperMapper extends BaseCrudMapper<PaperEntity> {

    /**
     * ew is the name by which MyBatis-Plus wrapper conditions are referenced in SQL; passing IPage
     * lets its pagination plugin page the result.
     */
    List<PaperUserDTO> queryListData(@Param("ew") QueryWrapper queryWrapper, IPage<PaperUserDTO> pageBean);
}
