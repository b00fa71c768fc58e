/*
 * Declares MyBatis queries on top of the generic CRUD mapper for non-tender purchase bills. Each
 * extra query returns rows as column-name maps, and the import service indexes two of them by id
 * or name.
 */
package com.lorlalio.business.prosub.purchase.mapper;

import com.lorlalio.business.prosub.purchase.bean.NotenderPurchaseEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

/**
 * @Description: 非招标采购Mapper类
 */
@Mapper
public interface NotenderPurchaseMapper extends BaseCrudMapper<NotenderPurchaseEntity> {
    /**
     * 查询全部项目
     * @return
     */
    List<Map<String, Object>> queryMapProjAll();
    /**
     * 查询项目来源
     * @return
     */
    List<Map<String, Object>> queryMapSource();

    List<Map<String, Object>> queryCodeName();

}
