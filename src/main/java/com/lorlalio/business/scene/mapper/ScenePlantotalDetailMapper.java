/*
 * MyBatis mapper for plan-total detail rows. Besides BaseCrudMapper's CRUD, it declares a
 * finish-time lookup for one plan detail and two paged searches. Each search takes a MyBatis-Plus
 * IPage, fills it with one page of rows and the total count, and returns it.
 */
package com.lorlalio.business.scene.mapper;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.scene.bean.ScenePlantotalDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface ScenePlantotalDetailMapper extends BaseCrudMapper<ScenePlantotalDetailEntity> {

    /**
     * The finished rows of the plan detail in effective milestone summaries, the latest first.
     */
    List<ScenePlantotalDetailEntity> getFinshTime(@Param("planDetailId") Long planDetailId);

    IPage<ScenePlantotalDetailEntity> ScenePlantotalDetailPage(IPage<ScenePlantotalDetailEntity> page, @Param("departmentIds") List<Long> departmentIds,
            @Param("orderName") String orderName, @Param("orderType") String orderType, @Param("searchStr") String searchStr,
            @Param("searchText") String searchText, @Param("detailFlag") String detailFlag);

    /**
     * Takes the same arguments as ScenePlantotalDetailPage except detailFlag, and is bound to its
     * own mapped statement.
     */
    IPage<ScenePlantotalDetailEntity> ScenePlantotalDetailPageYCL(IPage<ScenePlantotalDetailEntity> page, @Param("departmentIds") List<Long> departmentIds,
            @Param("orderName") String orderName, @Param("orderType") String orderType, @Param("searchStr") String searchStr,
            @Param("searchText") String searchText);
}
