/*
 * MyBatis mapper for weigh apply records, adding to the inherited CRUD operations a lookup of the
 * car numbers one openid has weighed with.
 */
package com.lorlalio.business.supbusiness.mapper;

import com.lorlalio.business.supbusiness.bean.WeighApplyEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Select;

/**
 * 过磅记录主表
 */
@Mapper
public interface WeighApplyMapper extends BaseCrudMapper<WeighApplyEntity> {

    /**
     * Grouping returns each car number once, ordered by its smallest id, so plates come in
     * first-use order: B at ids 3 and 7, A at 5, gives B, A.
     */
    @Select("select car_number from ejc_wzxt_weigh_apply where openid = #{openid} group by car_number order by min(id) asc")
    List<String> queryCarNumRecord(String openid);

}
