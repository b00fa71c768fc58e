/*
 * MyBatis mapper for scene check records. It inherits the shared CRUD operations for
 * SceneCheckEntity and adds statements for overdue updates, summary reports, counts and problem
 * rankings. The @Param names are the keys the mapped SQL statements use to refer to each argument.
 */
package com.lorlalio.business.zyscene.mapper;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.zyscene.bean.SceneCheckEntity;
import com.lorlalio.business.zyscene.vo.CheckDetailReportVO;
import com.lorlalio.business.zyscene.vo.DangerReportVo;
import com.lorlalio.business.zyscene.vo.NewProblemVo;
import com.lorlalio.business.zyscene.vo.XcjcsssjhzVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface SceneCheckMapper extends BaseCrudMapper<SceneCheckEntity> {

    /**
     * Takes no arguments and returns nothing, so no tenant, org or date scope comes from the
     * caller.
     */
    void updateSceneCheckOverdue();

    void updateSceneCheckOverdueNumber();

    /**
     * Receives the org scope as a list of ids, plus three separate sort values bound as jcxSort,
     * dzgSort and yqwzgSort.
     */
    List<XcjcsssjhzVO> getXcjcsssjhz(@Param("orgIds") List<Long> orgIds, @Param("jcxSort") String jcxSort, @Param("dzgSort") String dzgSort,
                                     @Param("yqwzgSort") String yqwzgSort);

    /**
     * The unannotated IPage first argument lets the MyBatis-Plus pagination interceptor page the
     * result. The wrapper is bound as ew, the name MyBatis-Plus conventionally uses for query
     * conditions.
     */
    List<CheckDetailReportVO> queryCheckItemList(IPage<CheckDetailReportVO> qp,@Param("ew")QueryWrapper ew,@Param("orgIds") List<Long> orgIds);

    JSONObject queryCheckItemCount(@Param("ew") QueryWrapper ew);

    JSONObject queryBoardCheckItemCount(@Param("ew") QueryWrapper ew);

    List<NewProblemVo> queryNewProblemReport(@Param("date") String date, @Param("tenantid") Long tenantid, @Param("projectId") Long projectId);

    List<DangerReportVo> queryDangerReport(@Param("date")String date,@Param("tenantid")Long tenantid);

    List<NewProblemVo> queryProblemTopN(@Param("projectId") Long projectId, @Param("orgIds") List<Long> orgIds);

    List<XcjcsssjhzVO> queryQualityOrSafeCount(@Param("projectId") Long projectId, @Param("checkTypeIds") List<Long> checkTypeIds);

    List<XcjcsssjhzVO> queryQualityOrSafeByDate(@Param("projectId") Long projectId, @Param("checkTypeIds") List<Long> checkTypeIds,
                                                @Param("startMonth") String startMonth, @Param("endMonth") String endMonth);
}
