/*
 * MyBatis mapper for CheckEntity that adds one lookup by store and date.
 */
package com.lorlalio.business.zdsstore.mapper;

import com.lorlalio.business.zdsstore.bean.CheckEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * @ClassName zds_check
 * @Description 盘点信息模型
 * @Tips
 */
@Mapper
public interface CheckMapper extends BaseCrudMapper<CheckEntity> {

    /**
     * checkDate is passed as a String, so its format must match what the statement compares it
     * against.
     */
    List<CheckEntity> queryByDate(@Param("storeId") Long storeId, @Param("checkDate")String checkDate);

}
