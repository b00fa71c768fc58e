/*
 * Declares MyBatis queries over the stock flow records (FlowEntity) on top of the inherited CRUD
 * operations. They cover paged flow listings filtered by caller-built QueryWrapper conditions and
 * balance figures per store and material list. There is also a count and a flag reset, each driven
 * by a HashMap whose keys serve directly as statement parameter names because the map is the sole
 * unannotated argument.
 */
package com.lorlalio.business.assist.store.mapper;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.assist.store.bean.FlowEntity;
import com.lorlalio.business.assist.store.vo.FlowVO;
import com.lorlalio.business.assist.store.vo.StoreApiVO;
import com.lorlalio.business.assist.store.vo.SurplusVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.HashMap;
import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * Each QueryWrapper is bound under the name ew, the name MyBatis-Plus statements use to splice in
 * wrapper conditions; a leading Page or IPage argument carries the page offset and size.
 */
@Mapper
public interface FlowMapper  extends BaseCrudMapper<FlowEntity> {

//    前端 入库 查询表格数据

    List<FlowVO> queryInstoreFlowData( IPage<FlowVO> iPage, @Param("ew") QueryWrapper queryWrapper);

    //根据仓库和物资信息去库存流水表中算出结存数量
    List<SurplusVO> computeStore(@Param("storeId")Long storeId,@Param("materialIds") List<Long> materialIds);

    /*
     *  仓库接口调用出入结存
     * */
    List<StoreApiVO> queryStoreInstoreData(Page<StoreApiVO> page, @Param("ew") QueryWrapper queryWrapper);

    /**
     * Takes a concrete Page rather than IPage, but follows the same pattern as the other paged
     * queries: the page limits rows, ew filters them.
     */
    List<FlowVO> queryTurnInstoreFlowData(Page<FlowVO> page, @Param("ew") QueryWrapper queryWrapper);

    /*
     * 结算统计 那笔数据存在于流水表
     * */

    Integer settleCount(HashMap<String, Object> map);

    /*
     * 入库，出库，退货，结算 清空流水表结算标志
     * */

    void changeSettleFlag(HashMap<String, Object> map);


    /*
     * 实时结算，直接查台账
     * */
    List<SurplusVO> computeStoreList(Page<SurplusVO> iPage,  @Param("ew") QueryWrapper queryWrapper);

}
