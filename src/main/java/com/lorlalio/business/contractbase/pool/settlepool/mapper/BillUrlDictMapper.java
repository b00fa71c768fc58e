/*
 * MyBatis mapper for BillUrlDictEntity rows that adds one list query to the inherited base CRUD
 * methods.
 */
package com.lorlalio.business.contractbase.pool.settlepool.mapper;

import com.lorlalio.business.contractbase.pool.settlepool.bean.BillUrlDictEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 数据单据明细跳转路径 mapper
 *
 */
@Mapper
public interface BillUrlDictMapper extends BaseCrudMapper<BillUrlDictEntity> {

    /**
     * The list is bound under the name typeList, which the mapped SQL statement uses to refer to
     * it.
     */
    List<BillUrlDictEntity> queryBillUrlList(@Param("typeList") List<String> typeList);

}
