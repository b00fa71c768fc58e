package com.lorlalio.business.financeintegration.PMSalary.mapper;

import com.lorlalio.business.financeintegration.PMSalary.bean.PMGzDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface PMSalarySystemDetailMapper extends BaseCrudMapper<PMGzDetailEntity> {

    /**
     * The salary lines whose pay state changed at or after the time given ("yyyy/MM/dd HH:mm:ss").
     */
    List<PMGzDetailEntity> selectUpdateData(@Param("updateTime") String updateTime);
}
