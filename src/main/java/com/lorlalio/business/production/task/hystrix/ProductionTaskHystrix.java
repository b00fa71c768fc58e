/*
 * Implements ProductionTaskApi with methods that never return. Each throws a BusinessException
 * with a network-problem message and ignores its arguments, so null or malformed ids, car codes
 * and time strings all end the same way. The read methods use the query-failed text and the two
 * update methods use the save-failed text. That message is the only difference between them.
 */
package com.lorlalio.business.production.task.hystrix;

import com.lorlalio.business.production.task.api.ProductionTaskApi;
import com.lorlalio.business.production.task.vo.DelivergoodsVO;
import com.lorlalio.business.production.task.vo.ProductionTaskApiVo;
import com.lorlalio.business.production.task.vo.ProductionTaskVO;
import com.lorlalio.business.production.task.vo.ProductiontasksVO;
import com.lorlalio.business.production.task.vo.TasktransportVO;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Component;

@Component
public class ProductionTaskHystrix implements ProductionTaskApi {


    @Override
    public CommonResponse<ProductionTaskApiVo> getproductiontask(String taskId,String carCode) {
        throw new BusinessException("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<DelivergoodsVO> getDeliver(String carCode, String orgId, String transportTime) {
        throw new BusinessException("网络问题， 查询失败。");
    }

    /**
     * Neither transportId nor status is checked, so the save-failed exception is thrown even for a
     * null id or status.
     */
    @Override
    public CommonResponse updateTransportState(Long transportId, Integer status) {
        throw new BusinessException("网络问题， 保存失败。");
    }

    @Override
    public CommonResponse updateTransport(TasktransportVO tasktransportVO) {
        throw new BusinessException("网络问题， 保存失败。");
    }

    @Override
    public CommonResponse<Map<String, Object>> queryShipment(Long taskId) {
        throw new BusinessException("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<List<ProductionTaskVO>> queryUnitdistribute(Long orgId) {
        throw new BusinessException("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<List<TasktransportVO>> queryUnitdistributeDetail(Long unitdistributeId) {
        throw new BusinessException("网络问题， 查询失败。");
    }

    /**
     * The start, end and org arguments stay plain strings and are never parsed here, so an invalid
     * or reversed time range still yields the same query-failed exception.
     */
    @Override
    public CommonResponse<List<ProductiontasksVO>> queryTask(String startTime, String endTime, String orgId){
        throw new BusinessException("网络问题， 查询失败。");
    }

}
