/*
 * Reads transfer history for one ID card: the transfers around a given point in time, and the
 * initial row from the first-data roster table.
 */
package com.lorlalio.business.salary.mapper;

import com.lorlalio.business.salary.bean.RosterTransferEntity;
import com.lorlalio.business.salary.vo.RosterTransferVO;
import com.lorlalio.business.salary.vo.RosterVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Select;

/**
 * 花名册异动信息Mapper接口
 *
 */
@Mapper
public interface RosterTransferMapper extends BaseCrudMapper<RosterTransferEntity> {

    /**
     * Returns at most two rows. The first is the latest not-deleted transfer starting on or before
     * Date, tagged num '1'. The second is the earliest starting after it, tagged '2'. With starts
     * S1<S2<S3 and Date between S2 and S3, the result is S2 as '1' and S3 as '2'. Before S1, only
     * a '2' row comes back.
     */
    @Select("(SELECT id,start_time,'1' as num,org_code,org_name,department_code,department_name FROM `ejc_salary_roster_transfer`\n" +
            "where id_card = #{idCard}\n" +
            "and dr = 0\n" +
            "and start_time <= #{Date}\n" +
            "order by start_time desc\n" +
            "LIMIT 1)\n" +
            "union\n" +
            "(SELECT id,start_time,'2' as num,org_code,org_name,department_code,department_name FROM `ejc_salary_roster_transfer`\n" +
            "where id_card = #{idCard}\n" +
            "and dr = 0\n" +
            "and start_time > #{Date}\n" +
            "order by start_time asc\n" +
            "LIMIT 1)")
    List<RosterTransferVO> queryChangeListByIdcard(String idCard,String Date);

    /**
     * 获取花名册初始数据
     * @param idCard
     * @return
     */
    @Select("SELECT * FROM `ejc_salary_roster_first`\n" +
            "where id_card = #{idCard}")
    RosterVO getFirstDataByIdcard(String idCard);
}
