/*
 * MyBatis mapper for repayment detail rows: basic CRUD comes from BaseCrudMapper, plus one query
 * that returns detail VOs by source id.
 */
package com.lorlalio.business.profinance.imprest.mapper;

import com.lorlalio.business.profinance.imprest.bean.ImprestBackDetailEntity;
import com.lorlalio.business.profinance.imprest.vo.ImprestBackDetailVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
*
* 还款明细 Mapper 接口
*
*/
@Mapper
public interface ImprestBackDetailMapper extends BaseCrudMapper<ImprestBackDetailEntity> {

    List<ImprestBackDetailVO> queryListByApply(@Param("sourceId") Long sourceId);
}
