package com.lorlalio.business.costplan.mapper;

import com.lorlalio.business.costplan.bean.CostClosePlanEntity;
import com.lorlalio.business.costplan.vo.CostClosePlanDetailVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Select;

/**
 * getCollectData: the unfinished project rows of the approved plan of the month before checkDate,
 * each tracked one month more, to carry into the plan of checkDate's month.
 */
@Mapper
public interface CostClosePlanMapper extends BaseCrudMapper<CostClosePlanEntity> {

    @Select("SELECT project_id, project_name, remark, track_num + 1 AS track_num FROM ejc_costplan_cost_close_detail"
            + " WHERE dr = 0 AND is_finish = 0 AND pid IN (SELECT id FROM ejc_costplan_cost_close"
            + " WHERE dr = 0 AND bill_state IN (1, 3)"
            + " AND PERIOD_DIFF(DATE_FORMAT(#{checkDate}, '%Y%m'), DATE_FORMAT(check_date, '%Y%m')) = 1)")
    List<CostClosePlanDetailVO> getCollectData(Date checkDate);
}
