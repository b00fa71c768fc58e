/*
 * MyBatis mapper typed to AwardPunishEntity; it inherits every operation from BaseCrudMapper and
 * adds none.
 */
package com.lorlalio.business.pro.income.mapper;

import com.lorlalio.business.pro.income.bean.AwardPunishEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface AwardPunishMapper extends BaseCrudMapper<AwardPunishEntity> {
}
