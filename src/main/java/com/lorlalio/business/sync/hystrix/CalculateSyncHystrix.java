/*
 * Fallback for ICalculateSyncApi. Each method ignores its arguments and returns an error
 * CommonResponse that carries one fixed network-failure message and no data.
 */
package com.lorlalio.business.sync.hystrix;

import com.lorlalio.business.sync.api.ICalculateSyncApi;
import com.lorlalio.business.sync.vo.CalculateVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class CalculateSyncHystrix implements ICalculateSyncApi {

    @Override
    public CommonResponse<String> sync(List<CalculateVO> calculateVOList){
        // The push, delete and status calls all use the same message, so the text alone does not
        // tell which call failed.
        return CommonResponse.error("网络问题， 查询失败。");
    }

    /**
     * 根据id 删除
     * @param id
     */
    @Override
    public CommonResponse<String> delSync(Long id){
        return CommonResponse.error("网络问题， 查询失败。");
    }

    /**
     * 当前数据的质保金 财务是否已结束
     * @param ts
     * @param id
     * @return
     */
    @Override
    public CommonResponse<List<CalculateVO>> settleFlagSync(String ts,Long id){
        return CommonResponse.error("网络问题， 查询失败。");
    }

}
