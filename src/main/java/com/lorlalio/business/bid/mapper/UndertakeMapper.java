/*
 * MyBatis mapper for UndertakeEntity. Basic CRUD comes from BaseCrudMapper, three queries take
 * their conditions from a MyBatis-Plus QueryWrapper, one takes a date and org ids, and one
 * annotated statement returns a year's undertake total together with targets read from another
 * schema.
 */
package com.lorlalio.business.bid.mapper;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.bid.bean.UndertakeEntity;
import com.lorlalio.business.bid.vo.DeptOrderApiVO;
import com.lorlalio.business.bid.vo.UndertakeApiVO;
import com.lorlalio.business.bid.vo.UndertakeTargetVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

@Mapper
public interface UndertakeMapper extends BaseCrudMapper<UndertakeEntity> {

    /**
     * Bound as ew, the name MyBatis-Plus uses when a statement pulls in a wrapper's conditions, so
     * each of these three queries filters by whatever the caller built into the wrapper.
     */
    List<UndertakeApiVO> queryUndertakeInfoList(@Param("ew") QueryWrapper queryWrapper);
    List<DeptOrderApiVO>  queryDeptOrderList(@Param("ew") QueryWrapper queryWrapper);
    List<DeptOrderApiVO>  queryOutputDeptOrderList(@Param("ew") QueryWrapper queryWrapper);
    /**
     * Unlike the wrapper queries, this one is filtered by a date string and a list of org ids.
     */
    List<String> queryUndertakeCostMonth(String date,List<Long> orgIds);
    /**
     * Sums project_cost over undertake rows for the year with dr 0 and bill_state 1 or 3, giving 0
     * through IFNULL when none match. The two scalar subqueries read that year's contract and
     * output targets; each is null when no row exists, and MySQL raises an error if the year has
     * more than one row.
     */
    @Select("SELECT\n" +
            "\tIFNULL(sum( u.project_cost ),0) undertake_mny,(\n" +
            "\tSELECT\n" +
            "\t\tnew_contracat_target \n" +
            "\tFROM\n" +
            "\t\t`ejc-companypfm`.t_companypfm_ndqk n \n" +
            "\tWHERE\n" +
            "\t\tn.dr = 0 \n" +
            "\t\tAND n.YEAR = #{year} \n" +
            "\t) AS target_mny ,\n" +
            "\t(SELECT\n" +
            "\t\toutput_value_target \n" +
            "\tFROM\n" +
            "\t\t`ejc-companypfm`.t_companypfm_ndqk n \n" +
            "\tWHERE\n" +
            "\t\tn.dr = 0 \n" +
            "\t\tAND n.YEAR = #{year} \n" +
            "\t) AS target_output_mny \n" +
            "FROM\n" +
            "\tejc_bid_undertake u\n" +
            "            where u.year = #{year}\n" +
            "            and dr = 0\n" +
            "            and bill_state in (1,3)")
    UndertakeTargetVO queryUndertakeYearTarget(String year);
}
